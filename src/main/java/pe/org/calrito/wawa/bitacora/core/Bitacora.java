/*
 * Base for the registration flow: it keeps the context and a Service built from it, and offers the
 * two checks the background task calls in order, first for an active network, then for the server
 * registration.
 */
package pe.org.calrito.wawa.bitacora.core;

import android.content.Context;
import android.util.Log;

import pe.org.calrito.wawa.bitacora.service.Service;
import pe.org.calrito.wawa.bitacora.service.StateConnection;

public class Bitacora {

	protected Context ctx;
	
	private Service service;
	
	protected Bitacora(Context ctxs){
		ctx = ctxs;
		service = new Service(ctx);
	}
	
	/**Verifica el estado de la conexion.
	*/
	public boolean EstadoConexion(){
		boolean hayConexion = false;
		StateConnection connect = new StateConnection(ctx);
		
		if(connect.isConnectMovile() || connect.isConnectWifi()){
			Log.d("Conexion", "Al menos un servicio activo");
			hayConexion = true;
		}else{
			Log.d("Conexion", "No estan Habilitados los servicios");
			hayConexion = false;
		}
		
		return hayConexion;
	}
	
	/**Registra el dispositivo en el servidor.
	*/
	public boolean RegistrarDispositivo(){
		boolean resultadoUP = false;
		
		// True when the request returned a body; Service returns null on any non-200 status or I/O
		// failure.
		resultadoUP = (service.RegisterInstalation()!=null)?true:false;
		
		return resultadoUP;
	}
	
}
