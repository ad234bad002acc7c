/*
 * Stores one integer flag in a private preference file named after the package: 0 until
 * RegistrarEnvio writes 1, which isRegister then reports as true.
 */
package pe.org.calrito.wawa.bitacora.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
	private SharedPreferences prefs;
	private final String KEY = "bitacora";
	
	public Preference (Context ctx, String paquete){
		prefs = ctx.getSharedPreferences(paquete, Context.MODE_PRIVATE);
		
		// Seeds 0 only into an empty file, so an existing flag survives new instances.
		if(prefs.getAll().size() == 0){
			prefs.edit().putInt(KEY, 0).commit();
		}
	}
	
	public void RegistrarEnvio(){
		prefs.edit().putInt(KEY, 1).commit();
	}
	
	public boolean isRegister(){
		return (prefs.getInt(KEY, 0) == 1)?true:false;
	}
}
