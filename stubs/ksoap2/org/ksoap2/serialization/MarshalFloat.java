/*
 * Stand-in for the ksoap2 library, which no registry serves here (see README): only the members
 * that pe.org.calrito.wawa.soap.SoapCore uses.
 */
package org.ksoap2.serialization;

/**
 * Lets an envelope write Float and Double values, which it refuses until this is registered.
 */
public class MarshalFloat {
    public void register(SoapSerializationEnvelope envelope) {
        envelope.decimales = true;
    }
}
