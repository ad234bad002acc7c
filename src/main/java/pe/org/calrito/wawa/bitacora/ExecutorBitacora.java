/*
 * Starts a one-time device registration: it opens the preference store named by the given package
 * and, unless that store already records a sent registration, runs the registration task in the
 * background.
 */
package pe.org.calrito.wawa.bitacora;

import android.content.Context;
import android.util.Log;

import pe.org.calrito.wawa.bitacora.core.Bitacora;
import pe.org.calrito.wawa.bitacora.core.BitacoraService;
import pe.org.calrito.wawa.bitacora.core.Preference;

public class ExecutorBitacora extends Bitacora {
	private String PAQUETE;
	
	private Preference prefs;
	
	public ExecutorBitacora(Context ctxs, String paquete) {
		super(ctxs);
		PAQUETE = paquete;
	}
	
	public void Start(){
		prefs = new Preference(ctx, PAQUETE);
		
		if(!prefs.isRegister()){
			Log.d("Bitacora", "Enviando...");
			BitacoraService PB = new BitacoraService(this, prefs);
			PB.execute();
		}else{
			Log.d("Bitacora", "Enviado");
		}
	}

}
