/*
 * Holds one SOAP parameter as a name, a value of any type and a ParamType; SoapCore sets the
 * property type from the ParamType alone, so the value has to match it.
 */
package pe.org.calrito.wawa.soap;

public class SoapParam {
	private ParamType type;
	private String name;
	private Object content;
	
	public SoapParam(ParamType types, String names, Object contents){
		type = types;
		name = names;
		content = contents;
	}
	
	public void setType(ParamType type) {
		this.type = type;
	}

	public ParamType getType(){
		return type;
	}
	
	public Object getContent() {
		return content;
	}

	public void setContent(Object contents) {
		content = contents;
	}

	public String getName() {
		return name;
	}

	public void setName(String names) {
		name = names;
	}
}
