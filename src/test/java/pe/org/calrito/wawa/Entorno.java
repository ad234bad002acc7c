package pe.org.calrito.wawa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Executor;

import servidor.Servidor;

/**
 * What the tests and the start share: the stand-in server of stubs/ in this JVM, reached as the
 * app reaches it, through the JVM's proxy setting; AsyncTasks whose background work runs as soon
 * as they start; and the texts that a screen shows.
 */
public final class Entorno {
    private static Servidor servidor;
    private static int puerto;

    private Entorno() {
    }

    /** Starts the server once and points the proxy at it. */
    public static Servidor servidor() throws IOException {
        if (servidor == null) {
            servidor = new Servidor(new File("stubs/servidor/audios"));
            puerto = servidor.iniciar(0);
        }
        proxy(puerto);
        return servidor;
    }

    /** Points the proxy at a port where nothing listens, as if the servers were down. */
    public static void sinServidor() throws IOException {
        ServerSocket libre = new ServerSocket(0);
        libre.close();
        proxy(libre.getLocalPort());
    }

    /** Points the proxy at the port, and runs each AsyncTask's work at once. */
    public static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        sincrono();
    }

    public static void sincrono() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable tarea) {
                tarea.run();
            }
        });
    }

    /** Each text that the view and the views inside it show, a line each. */
    public static String textos(View vista) {
        if (vista instanceof TextView) {
            return ((TextView) vista).getText() + "\n";
        }
        StringBuilder textos = new StringBuilder();
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                textos.append(textos(((ViewGroup) vista).getChildAt(i)));
            }
        }
        return textos.toString();
    }
}
