/*
 * Stand-in for the ksoap2 library, which no registry serves here (see README): only the members
 * that pe.org.calrito.wawa.soap.SoapCore uses.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Writes the outgoing SoapObject as a SOAP 1.1 envelope and reads the reply back into bodyIn.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: parameters in the operation's namespace, with no xsi:type on them. */
    public boolean dotNet;
    /** Set by MarshalFloat.register; without it a Float or Double value can't be written. */
    boolean decimales;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first value of the reply: for a .NET service, the operation's result. */
    public Object getResponse() {
        return ((SoapObject) bodyIn).properties.get(0).value;
    }

    public String toXml() {
        SoapObject op = (SoapObject) bodyOut;
        String tag = dotNet ? op.name : "n0:" + op.name;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV)
                .append("\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\">")
                .append("<v:Body><").append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(op.namespace).append("\">");
        for (PropertyInfo p : op.properties) {
            if ((p.value instanceof Double || p.value instanceof Float) && !decimales) {
                throw new RuntimeException("No marshal registered for " + p.value.getClass().getName() + ": " + p.value);
            }
            xml.append('<').append(p.name);
            if (!dotNet) {
                xml.append(" i:type=\"d:").append(xsdType(p.type)).append('"');
            }
            xml.append('>').append(escape(String.valueOf(p.value))).append("</").append(p.name).append('>');
        }
        return xml.append("</").append(tag).append("></v:Body></v:Envelope>").toString();
    }

    /** Reads a reply envelope; a SOAP fault, or anything that is no envelope, throws. */
    public void parse(InputStream in) throws IOException {
        Element reply;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            reply = firstChild(firstChild(envelope));
        } catch (Exception e) {
            throw new IOException("Not a SOAP reply: " + e);
        }
        if ("Fault".equals(reply.getLocalName())) {
            throw new IOException("SOAP fault: " + reply.getElementsByTagName("faultstring").item(0).getTextContent());
        }
        SoapObject result = new SoapObject(reply.getNamespaceURI(), reply.getLocalName());
        for (Element e = firstChild(reply); e != null; e = next(e)) {
            PropertyInfo p = new PropertyInfo();
            p.setName(e.getLocalName());
            p.setValue(e.getTextContent());
            result.addProperty(p);
        }
        bodyIn = result;
    }

    private static String xsdType(Object type) {
        return type == String.class ? "string" : type == Integer.class ? "int" : "double";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element firstChild(Node n) {
        return seek(n.getFirstChild());
    }

    private static Element next(Node n) {
        return seek(n.getNextSibling());
    }

    private static Element seek(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }
}
