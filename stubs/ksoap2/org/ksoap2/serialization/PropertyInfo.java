/*
 * Stand-in for the ksoap2 library, which no registry serves here (see README): only the members
 * that pe.org.calrito.wawa.soap.SoapCore uses.
 */
package org.ksoap2.serialization;

/**
 * One named parameter of a call, or one value of a reply.
 */
public class PropertyInfo {
    public String name;
    public Object value;
    public Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
