/*
 * Stand-in for the two servers that the app talks to and that can't be had here (see README): the
 * SOAP service at SoapCore.SOAP_ADDRESS and the log server at Service.SERVER. The app keeps their
 * addresses; the JVM's proxy setting (http.proxyHost, http.proxyPort) sends both here.
 *
 *   java stubs/servidor/servidor/Servidor.java [port, 8089] [audio folder, stubs/servidor/audios]
 *
 * - SOAP 1.1 POST "ListarAudios": {"audios":[{"titulo":…,"autor":…,"ruta":…}]}, built from the
 *   folder's audios.txt (file, title and author a line, tab-separated); each ruta is a URL of this
 *   server. Any other operation gets a SOAP fault.
 * - GET /audios/<file>: that file, if audios.txt lists it.
 * - GET …/movil/bitacoraV/<app>/<model>/<maker>/<os>/<device id>/<operator>, each URL-encoded: a
 *   registration, kept and answered 200.
 * Each call is printed as it is served.
 */
package servidor;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class Servidor {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String REGISTRO = "/movil/bitacoraV/";

    private final File carpeta;
    /** Each SOAP call served, as "Operation(name=value, ...)". */
    public final List<String> llamadas = new CopyOnWriteArrayList<String>();
    /** Each registration received, its six fields joined with "|". */
    public final List<String> registros = new CopyOnWriteArrayList<String>();
    private ServerSocket socket;

    public Servidor(File carpeta) {
        this.carpeta = carpeta;
    }

    public static void main(String[] args) throws Exception {
        Servidor servidor = new Servidor(new File(args.length > 1 ? args[1] : "stubs/servidor/audios"));
        int puerto = servidor.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Servidor stand-in en 127.0.0.1:" + puerto);
        Thread.currentThread().join();
    }

    /** Listens on 127.0.0.1 at the port (0: any free one) and returns the port. */
    public int iniciar(int puerto) throws IOException {
        socket = new ServerSocket(puerto, 50, InetAddress.getLoopbackAddress());
        Thread hilo = new Thread(new Runnable() {
            public void run() {
                while (!socket.isClosed()) {
                    try (Socket conexion = socket.accept()) {
                        atender(conexion.getInputStream(), conexion.getOutputStream());
                    } catch (Exception e) {
                        if (!socket.isClosed()) e.printStackTrace();
                    }
                }
            }
        });
        hilo.setDaemon(true);
        hilo.start();
        return socket.getLocalPort();
    }

    public void detener() throws IOException {
        socket.close();
    }

    void atender(InputStream entrada, OutputStream out) throws Exception {
        InputStream in = new BufferedInputStream(entrada);
        // "GET http://host/path HTTP/1.1": through a proxy the target is a whole URL, and the JVM
        // leaves the spaces of a path unencoded, so the target is all between the first and last
        // space.
        String linea = leerLinea(in);
        int a = linea.indexOf(' '), b = linea.lastIndexOf(' ');
        if (a < 0 || a == b) return;
        String metodo = linea.substring(0, a), destino = linea.substring(a + 1, b);
        String host = "";
        int largo = 0;
        for (String h = leerLinea(in); !h.isEmpty(); h = leerLinea(in)) {
            String nombre = h.substring(0, Math.max(h.indexOf(':'), 0)).trim().toLowerCase();
            String valor = h.substring(h.indexOf(':') + 1).trim();
            if (nombre.equals("host")) host = valor;
            if (nombre.equals("content-length")) largo = Integer.parseInt(valor);
        }
        byte[] cuerpo = new byte[largo];
        new DataInputStream(in).readFully(cuerpo);
        int barra = destino.startsWith("http://") ? destino.indexOf('/', 7) : 0;
        String ruta = barra < 0 ? "/" : destino.substring(barra);

        if (metodo.equals("POST")) {
            soap(cuerpo, host, out);
        } else if (ruta.contains(REGISTRO)) {
            registro(ruta.substring(ruta.indexOf(REGISTRO) + REGISTRO.length()), out);
        } else if (ruta.startsWith("/audios/") && listado(ruta.substring(8))) {
            System.out.println("Audio " + ruta);
            File audio = new File(carpeta, ruta.substring(8));
            responder(out, 200, URLConnection.guessContentTypeFromName(audio.getName()), Files.readAllBytes(audio.toPath()));
        } else {
            responder(out, 404, "text/plain", "No encontrado".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void soap(byte[] cuerpo, String host, OutputStream out) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element op;
        try {
            op = hijos(factory.newDocumentBuilder().parse(new ByteArrayInputStream(cuerpo))
                    .getElementsByTagNameNS(ENV, "Body").item(0)).get(0);
        } catch (Exception e) {
            responder(out, 400, "text/plain", "No es un sobre SOAP".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String nombre = op.getLocalName();
        List<String> parametros = new ArrayList<String>();
        for (Element p : hijos(op)) {
            parametros.add(p.getLocalName() + "=" + p.getTextContent());
        }
        String llamada = nombre + "(" + String.join(", ", parametros) + ")";
        llamadas.add(llamada);
        System.out.println("SOAP " + llamada);

        if (!nombre.equals("ListarAudios")) {
            responder(out, 500, "text/xml; charset=utf-8", sobre("<v:Fault><faultcode>v:Client</faultcode><faultstring>"
                    + "Operacion desconocida: " + nombre + "</faultstring></v:Fault>"));
            return;
        }
        StringBuilder json = new StringBuilder("{\"audios\":[");
        for (String[] audio : audios()) {
            if (json.charAt(json.length() - 1) == '}') json.append(',');
            json.append("{\"titulo\":").append(texto(audio[1])).append(",\"autor\":").append(texto(audio[2]))
                    .append(",\"ruta\":").append(texto("http://" + host + "/audios/" + audio[0])).append('}');
        }
        json.append("]}");
        String resultado = json.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        responder(out, 200, "text/xml; charset=utf-8", sobre("<" + nombre + "Response xmlns=\"" + op.getNamespaceURI() + "\"><"
                + nombre + "Result>" + resultado + "</" + nombre + "Result></" + nombre + "Response>"));
    }

    private void registro(String datos, OutputStream out) throws IOException {
        String[] campos = datos.split("/", -1);
        if (campos.length != 6) {
            responder(out, 400, "text/plain", "Registro incompleto".getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (int i = 0; i < campos.length; i++) campos[i] = URLDecoder.decode(campos[i], "UTF-8");
        registros.add(String.join("|", campos));
        System.out.println("Registro: app=" + campos[0] + ", modelo=" + campos[1] + ", marca=" + campos[2] + ", os="
                + campos[3] + ", id=" + campos[4] + ", operador=" + campos[5]);
        responder(out, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
    }

    /** The lines of audios.txt: file, title and author. */
    private List<String[]> audios() throws IOException {
        List<String[]> audios = new ArrayList<String[]>();
        for (String linea : Files.readAllLines(new File(carpeta, "audios.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] campos = linea.split("\t");
            if (campos.length == 3) audios.add(campos);
        }
        return audios;
    }

    private boolean listado(String archivo) throws IOException {
        for (String[] audio : audios()) {
            if (audio[0].equals(archivo)) return true;
        }
        return false;
    }

    private static byte[] sobre(String cuerpo) {
        return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"" + ENV + "\"><v:Body>" + cuerpo
                + "</v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8);
    }

    private static String texto(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static List<Element> hijos(Node n) {
        List<Element> hijos = new ArrayList<Element>();
        for (Node h = n.getFirstChild(); h != null; h = h.getNextSibling()) {
            if (h instanceof Element) hijos.add((Element) h);
        }
        return hijos;
    }

    private static String leerLinea(InputStream in) throws IOException {
        ByteArrayOutputStream linea = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') linea.write(c);
        }
        return new String(linea.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void responder(OutputStream out, int codigo, String tipo, byte[] cuerpo) throws IOException {
        out.write(("HTTP/1.1 " + codigo + (codigo == 200 ? " OK" : " Error") + "\r\nContent-Type: " + tipo
                + "\r\nContent-Length: " + cuerpo.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(cuerpo);
        out.flush();
    }
}
