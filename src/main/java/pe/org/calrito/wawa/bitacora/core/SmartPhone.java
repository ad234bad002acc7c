/*
 * Static helpers that read the device details sent with the registration: a fixed app name, build
 * model, maker, brand and OS release, a device ID and the network operator name.
 */
package pe.org.calrito.wawa.bitacora.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SmartPhone {
	
	public static String getAppMovil(){
		return "Wawa-Kukama";
	}
	
	public static String getModelo(){
		return Build.MODEL;
	}

	public static String getMarca(){
		return Build.MANUFACTURER;
	}
	
	public static String getBrand(){
		return Build.BRAND;
	}
	
	public static String getVersionOS(){
		return Build.VERSION.RELEASE;
	}
	
	public static String getIMEI(Context ctx){		
		// Above SDK level 22 a fixed error text is returned instead of an ID; otherwise the
		// telephony device ID is used, or the secure Android ID when no telephony service exists.
		if (android.os.Build.VERSION.SDK_INT > 22) {
	        return "Error Android 6.0 - Permisos";
	    }else{
	    	TelephonyManager tManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
			String ID = (tManager != null)?tManager.getDeviceId():Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			return ID;
	    }
	}
	
	public static String getOperadora(Context ctx){
		String operador = "";
		TelephonyManager tManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		operador = tManager.getNetworkOperatorName();
		// Null and empty names both become the empty string.
		operador = (operador==null)?"":((operador.length()>0)?operador:"");
		return operador;
	}
}
