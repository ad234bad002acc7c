/*
 * Reports whether Wi-Fi or mobile data is connected or connecting, asking the ConnectivityManager
 * again on each call; netInfo only holds the last network looked up.
 */
package pe.org.calrito.wawa.bitacora.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StateConnection {
	private Context ctx;
	private ConnectivityManager cm;
	private NetworkInfo netInfo;
	
	public StateConnection(Context ctxs){
		ctx = ctxs;
		cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public boolean isConnectWifi(){
		netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A network type the device lacks (null) counts as not connected.
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}
	
	public boolean isConnectMovile(){
		netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}
}
