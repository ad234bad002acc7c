/*
 * Calls one operation of a SOAP 1.1 web service and reads the reply as JSON: each SoapParam
 * becomes a typed property of the request, the envelope is sent in .NET style, and the text
 * response is parsed as an object whose "audios" array is returned. The request object is built
 * once in the constructor, and each call to ReturnData adds the parameters to that same object
 * again.
 */
package pe.org.calrito.wawa.soap;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapCore {
	public final String SOAP_ADDRESS = "http://servicio.example/android.asmx";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

	private String operacion;
	private ArrayList<SoapParam> parametros = new ArrayList<SoapParam>();
	
	private SoapObject request;

	public SoapCore(String op, ArrayList <SoapParam> params) {
		operacion = op;
		parametros = params;
		request = new SoapObject(WSDL_TARGET_NAMESPACE, operacion); //Nombre del metodo a usar
	}

	public JSONArray ReturnData() {
		JSONArray resulArray = null;

		if (parametros.size() > 0) {
			for (SoapParam p : parametros) {
				switch (p.getType()) {
				case STRING:
					PropertyInfo paramString = new PropertyInfo();
					paramString.setName(p.getName());
					paramString.setValue(p.getContent());
					paramString.setType(String.class);
					request.addProperty(paramString);
					break;

				case INT:
					PropertyInfo paramInt = new PropertyInfo();
					paramInt.setName(p.getName());
					paramInt.setValue(p.getContent());
					paramInt.setType(Integer.class);
					request.addProperty(paramInt);
					break;

				case DOUBLE:
					PropertyInfo paramDouble = new PropertyInfo();
					paramDouble.setName(p.getName());
					paramDouble.setValue(p.getContent());
					paramDouble.setType(double.class);
					request.addProperty(paramDouble);
					break;
				}
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		// Double parameters can be written only with the float marshal registered.
		new MarshalFloat().register(envelope);
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);

		// Empty text keeps toString usable after a failed call, and its length of 0 skips parsing,
		// so null is returned.
		Object resultobj = "";

		try {
			// The SOAPAction is the namespace followed by the operation name; for an operation
			// named Listar it is the namespace plus "Listar".
			httpTransport.call(WSDL_TARGET_NAMESPACE + operacion, envelope);
			resultobj = envelope.getResponse();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("SoapCore-", resultobj.toString());
		
		if(resultobj.toString().length() > 0){
			try {
				// A reply that is not a JSON object, or that has no audios array, leaves the
				// result null.
				resulArray = new JSONObject(resultobj.toString()).getJSONArray("audios");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return resulArray;

	}
}
