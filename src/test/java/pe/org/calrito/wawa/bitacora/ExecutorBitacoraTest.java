/*
 * Robolectric tests for the device registration that the home screen sends on start. Each test
 * counts the server's registros list before and after starting MainActivityPri, and reads the
 * registered flag from Preference. A start after a successful send adds nothing. A start with no
 * mobile network info, with nothing listening, or with a 504 reply leaves the flag unset, so a
 * later start with the server back sends it again.
 */
package pe.org.calrito.wawa.bitacora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import pe.org.calrito.wawa.Entorno;
import pe.org.calrito.wawa.MainActivityPri;
import pe.org.calrito.wawa.bitacora.core.Preference;

/**
 * The device registration that the app's start sends once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExecutorBitacoraTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theFirstStartRegistersTheDeviceAndTheNextOneDoesNot() throws Exception {
        List<String> registros = Entorno.servidor().registros;
        int antes = registros.size();
        Robolectric.setupActivity(MainActivityPri.class);
        assertEquals(antes + 1, registros.size());
        // The record is fields joined by '|' and ending in '|'. The second and third fields are
        // the device model and manufacturer, which Robolectric reports as robolectric by default.
        assertEquals("Wawa-Kukama|robolectric|robolectric|15|Error Android 6.0 - Permisos|", registros.get(antes));
        assertTrue(registrado());

        Robolectric.setupActivity(MainActivityPri.class);
        assertEquals(antes + 1, registros.size());
    }

    @Test
    public void valuesWithSpacesSlashesAndAccentsArriveWhole() throws Exception {
        List<String> registros = Entorno.servidor().registros;
        // A model with spaces, parentheses and a slash, and a manufacturer with accents, must
        // reach the server exactly as set.
        ShadowBuild.setModel("Moto G (5) Plus/XT1685");
        ShadowBuild.setManufacturer("Señal Móvil");
        Robolectric.setupActivity(MainActivityPri.class);
        assertEquals("Wawa-Kukama|Moto G (5) Plus/XT1685|Señal Móvil|15|Error Android 6.0 - Permisos|",
                registros.get(registros.size() - 1));
        assertTrue(registrado());
    }

    @Test
    public void aFailedSendLeavesTheFlagUnsetAndTheNextStartTriesAgain() throws Exception {
        List<String> registros = Entorno.servidor().registros;
        int antes = registros.size();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo movil = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // With no mobile network info, this start leaves the flag unset.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Robolectric.setupActivity(MainActivityPri.class);
        assertFalse(registrado());
        // Restores the saved mobile info so that each later case fails only for the reason it sets
        // up.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, movil);

        // The proxy now points at a closed port, so the connection is refused.
        Entorno.sinServidor();
        Robolectric.setupActivity(MainActivityPri.class);
        assertFalse(registrado());

        // A one-shot socket reads the request and answers 504, so the send reaches a server that
        // replies with an error.
        try (ServerSocket ocupado = new ServerSocket(0)) {
            Thread respuesta = new Thread(() -> {
                try (Socket s = ocupado.accept(); OutputStream out = s.getOutputStream()) {
                    // Reads up to 4096 bytes of the request before replying.
                    s.getInputStream().read(new byte[4096]);
                    out.write("HTTP/1.1 504 Gateway Timeout\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("US-ASCII"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            respuesta.start();
            Entorno.proxy(ocupado.getLocalPort());
            Robolectric.setupActivity(MainActivityPri.class);
            // join waits until the reply has been written and the socket closed before the flag is
            // checked.
            respuesta.join();
        }
        assertFalse(registrado());
        // None of the three failed attempts added a record on the server.
        assertEquals(antes, registros.size());

        // Points the proxy back at the running server; because the flag is still unset, this start
        // sends the registration again.
        Entorno.servidor();
        Robolectric.setupActivity(MainActivityPri.class);
        assertEquals(antes + 1, registros.size());
        assertTrue(registrado());
    }

    private boolean registrado() {
        return new Preference(app, app.getPackageName()).isRegister();
    }
}
