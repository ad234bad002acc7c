/*
 * Stand-in for the ksoap2 library, which no registry serves here (see README): only the members
 * that pe.org.calrito.wawa.soap.SoapCore uses.
 */
package org.ksoap2;

/**
 * A SOAP envelope: what goes out in its body and what came back.
 */
public class SoapEnvelope {
    /** SOAP 1.1. */
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyOut;
    public Object bodyIn;

    /** Only SOAP 1.1 (VER11) is written and read. */
    public SoapEnvelope(int version) {
    }
}
