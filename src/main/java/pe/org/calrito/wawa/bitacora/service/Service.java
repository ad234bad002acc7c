/*
 * Registers the device with a single HTTP GET whose path carries the device details: ConstruirURL
 * joins them under the server base, and RegisterInstalation opens that URL, reads the body on a
 * 200 reply and otherwise yields null. The result is kept in a field that each call overwrites,
 * and the Context is used only to read the device ID and the operator.
 */
package pe.org.calrito.wawa.bitacora.service;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import pe.org.calrito.wawa.bitacora.core.SmartPhone;

public class Service {
	
	private static String SERVER = "http://registro.example/movil/bitacoraV";
	
	/**
	 * Empty until the first call, then the body of the last 200 reply, or null after any other
	 * status or I/O error.
	 */
	private String JSON_String;
	private URL direcionURL;
	
	private Context ctx;
	
	public Service(Context ctxs){
		JSON_String = "";
		ctx = ctxs;
	}
	
	/**Registra el dispositivo al servidor
	*/
	public String RegisterInstalation(){
		HttpURLConnection httpURLConnection = null;
		try{
			direcionURL = new URL(ConstruirURL());
			httpURLConnection = (HttpURLConnection) direcionURL.openConnection();
			
			httpURLConnection.setConnectTimeout(10 * 1000);// 10 segundos
			
			Log.d("Ruta", ConstruirURL());
			
			// getResponseCode sends the request; only HTTP 200 gives a body, while gateway
			// timeout, client timeout and every other code give null.
			switch (httpURLConnection.getResponseCode()) {
				case HttpURLConnection.HTTP_OK:
					StringBuilder stringBuilder = new StringBuilder();
					InputStream inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
					// The body is decoded as UTF-8 and each line is joined back with a newline, so
					// the result always ends with one.
					BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
					String linea = null;
					
					while((linea = bufferedReader.readLine()) != null)
						stringBuilder.append(linea + "\n");
					inputStream.close();
					JSON_String = stringBuilder.toString();
					
					break;
					
				case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
					JSON_String = null;
					break;
					
				case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
					JSON_String = null;
					break;
					
				default:
					JSON_String = null;
					break;
				}
		}catch(IOException ioe){
			ioe.printStackTrace();
			JSON_String = null;
		}finally{
			// Also closes the stream when reading it throws.
			if (httpURLConnection != null) httpURLConnection.disconnect();
		}
		
		return JSON_String;
	}
	
	public String ConstruirURL(){
		// Each value URL-encoded, joined with "/" in a fixed order: app, model, maker, OS version,
		// device ID, operator.
		String cadena = SERVER + "/" + Uri.encode(SmartPhone.getAppMovil()) + "/" + Uri.encode(SmartPhone.getModelo()) + "/" + Uri.encode(SmartPhone.getMarca()) + "/" +
						Uri.encode(SmartPhone.getVersionOS()) + "/" + Uri.encode(SmartPhone.getIMEI(ctx)) + "/" + Uri.encode(SmartPhone.getOperadora(ctx));
		return cadena;
	}
}
