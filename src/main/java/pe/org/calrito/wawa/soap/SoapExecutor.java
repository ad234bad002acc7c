/*
 * Collects typed parameters for one named SOAP operation and runs it through a new SoapCore,
 * returning the audios array or null.
 */
package pe.org.calrito.wawa.soap;

import java.util.ArrayList;

import org.json.JSONArray;

public class SoapExecutor {

	private ArrayList<SoapParam> parametros = new ArrayList<SoapParam>();
	
	private SoapCore core;
	private String OPERATION_NAME_CAP;
	
	public SoapExecutor(String operation){
		OPERATION_NAME_CAP = operation;
	}
	
	
	public void AddStringParam(String name, String param){
		parametros.add(new SoapParam(ParamType.STRING, name, param));
	}
	
	public void AddIntParam(String name, int param){
		parametros.add(new SoapParam(ParamType.INT, name, param));
	}
	
	public void AddDoubleParam(String name, double param){
		parametros.add(new SoapParam(ParamType.DOUBLE, name, param));
	}
	
	/**
	 * Parameters build up across calls, so running Execute again sends the earlier ones plus any
	 * added since.
	 */
	public JSONArray Execute(){
		core = new SoapCore(OPERATION_NAME_CAP, parametros);
		return core.ReturnData();
	}
}
