/*
 * Value kinds a SOAP parameter can carry, which choose its serialized type.
 */
package pe.org.calrito.wawa.soap;

public enum ParamType {
	STRING,
	INT,
	DOUBLE;
}
