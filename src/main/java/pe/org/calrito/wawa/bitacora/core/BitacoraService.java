/*
 * Registers the device once in a background task: the worker checks the stored flag, then the
 * network, then the server call, and sets the flag only after the server answered.
 */
package pe.org.calrito.wawa.bitacora.core;

import android.os.AsyncTask;
import android.util.Log;

public class BitacoraService extends AsyncTask<String, Void, String> {
	private Bitacora bt;
	private Preference pref;
	
	public BitacoraService(Bitacora bts, Preference p) {
		bt = bts;
		pref = p;
	}
	
	@Override
	protected String doInBackground(String... strings) {
		String resultado = null;
		
		if(!pref.isRegister()){
			if(bt.EstadoConexion()){
				if(bt.RegistrarDispositivo()){
					pref.RegistrarEnvio();
					resultado = "EXITO";
				}
			}
		}
		
		return resultado;
	}
	
	@Override
	protected void onPostExecute(String param) {
		super.onPostExecute(param);
		// Null means the flag was already set, no network was active, or the request failed.
		if(param !=null){
			Log.d("Bitacora", "Dispositivo Registrado con Exito");
		}else
			Log.d("Bitacora", "-----");
	}

}
