/*
 * Robolectric tests for the home screen MainActivityPri: its toolbar, its four tiles and where
 * each one leads, the network check on the podcast tile, and the back-key exit dialog. setUp first
 * starts the local server and points the HTTP proxy at it, because starting the home screen sends
 * a device registration. Then it builds the activity. abrir clicks a tile and returns the next
 * started intent, or null when none was started.
 */
package pe.org.calrito.wawa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pe.org.calrito.wawa.Poscast.ReproducirSonidos;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPriTest {
    private MainActivityPri home;

    @Before
    public void setUp() throws Exception {
        Entorno.servidor();
        home = Robolectric.setupActivity(MainActivityPri.class);
    }

    @Test
    public void homeSetsItsToolbarAsTheActionBarAndShowsFourTiles() {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // setSupportActionBar gives the toolbar the screen's title.
        assertEquals("Wawa", toolbar.getTitle());
        assertEquals("Wawa", home.getSupportActionBar().getTitle());
        // Checks only that all four tiles are clickable; the next test checks what they open.
        int[] mosaicos = {R.id.aprendequ, R.id.sonidoposs, R.id.indpacerca, R.id.acercaaa};
        for (int id : mosaicos) {
            assertTrue(home.findViewById(id).isClickable());
        }
    }

    @Test
    public void tilesOpenTheLearnMenuAboutAndCreditsScreens() {
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        assertEquals(MainActivity.class.getName(), abrir(R.id.aprendequ).getComponent().getClassName());
        assertEquals(AcercaInforma.class.getName(), abrir(R.id.indpacerca).getComponent().getClassName());
        assertEquals(Creditos2.class.getName(), abrir(R.id.acercaaa).getComponent().getClassName());
    }

    @Test
    public void aboutAndCreditsShowTheirText() {
        AcercaInforma acerca = Robolectric.setupActivity(AcercaInforma.class);
        assertTrue(Entorno.textos(acerca.getWindow().getDecorView()).contains("palabras y los sonidos"));
        Creditos2 creditos = Robolectric.setupActivity(Creditos2.class);
        assertTrue(Entorno.textos(creditos.getWindow().getDecorView()).contains("Desarrollo"));
    }

    @Test
    public void podcastTileNeedsAConnectedNetwork() {
        // With the network that Robolectric reports by default, the podcast tile opens the list.
        assertEquals(ReproducirSonidos.class.getName(), abrir(R.id.sonidoposs).getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the tile must start nothing and show a
        // Toast instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(abrir(R.id.sonidoposs));
        assertEquals("Compruebe su conexion a internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksBeforeLeavingToTheDeviceHome() {
        // dispatchKeyEvent returns true when the back key is consumed, here by showing a
        // confirmation dialog.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The negative button cancels. Once the looper has run, the activity is not finishing and
        // nothing was started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs what the button click posted to the main looper before the state is checked.
        shadowOf(home.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The positive button finishes the activity and starts the device home through an
        // ACTION_MAIN intent with CATEGORY_HOME.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        Intent inicio = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, inicio.getAction());
        assertTrue(inicio.hasCategory(Intent.CATEGORY_HOME));
    }

    private Intent abrir(int mosaico) {
        home.findViewById(mosaico).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
