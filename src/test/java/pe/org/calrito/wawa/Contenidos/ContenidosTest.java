/*
 * Robolectric tests for the vocabulary screens. Each grid screen goes through grilla, which builds
 * the activity, checks its title and renders one grid entry through the adapter. It then taps that
 * entry and checks that the screen's SoundPool played the expected raw resource exactly once.
 * Last, it presses back, destroys the activity and checks that the pool was released. Alfabeto has
 * tabs and four pools, so it gets its own test.
 */
package pe.org.calrito.wawa.Contenidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import pe.org.calrito.wawa.MainActivity;
import pe.org.calrito.wawa.R;

/**
 * Each vocabulary screen: its title, an entry of its grid, the sound a tap on that entry plays,
 * and its back button.
 */
@RunWith(RobolectricTestRunner.class)
public class ContenidosTest {

    @Test
    public void numeros() {
        // Position 2 is the third entry. The arguments are the title, position, word, translation,
        // drawable and raw sound, in that order.
        grilla(Numeros.class, "Los Números", 2, "Mutsaprɨka", "tres", R.drawable.tres, R.raw.tres);
    }

    @Test
    public void colores() {
        grilla(Colores.class, "Los Colores", 9, "Tiwɨtsuɨkɨratan", "Verde claro", R.drawable.verdeclaro, R.raw.verdeclaro);
    }

    @Test
    public void familia() {
        grilla(Familia.class, "La Familia", 6, "Kiwi", "Hermano (Mujer a varon)", R.drawable.hermano, R.raw.hermanomv);
    }

    @Test
    public void animales() {
        Animales animales = grilla(Animales.class, "Los Animales", 30, "Akaÿatsu", "Acarahuazu", R.drawable.acarahuazu, R.raw.acarahuasu);
        // setSupportActionBar gives the toolbar the screen's title.
        assertEquals("Wawa", ((Toolbar) animales.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void frutas() {
        grilla(Frutas.class, "Las Frutas", 10, "Umari", "Umarí", R.drawable.umari, R.raw.humari);
    }

    @Test
    public void cuerpoHumano() {
        // The body-parts screen is the class Estaciones, matching the btncuerpo pairing in
        // MainActivity.
        grilla(Estaciones.class, "El cuerpo Humano", 7, "Pɨta", "Pie", R.drawable.pie, R.raw.pie);
    }

    @Test
    public void expresiones() {
        grilla(Expresiones.class, "Las Expresiones", 2, "Ëra na karuka", "Buenas tardes, Buenas noches",
                R.drawable.buenastardes, R.raw.buenastardesybuenasnoches);
    }

    @Test
    public void constelaciones() {
        grilla(Constelaciones.class, "Las Constelaciones", 4, "Itaki", "Piedra", R.drawable.piedra, R.raw.pidra);
    }

    @Test
    public void alfabetoHasBothTabsAndPlaysEachPool() {
        ActivityController<Alfabeto> pantalla = Robolectric.buildActivity(Alfabeto.class).setup();
        Alfabeto alfabeto = pantalla.get();
        assertEquals("El Alfabeto", ((TextView) alfabeto.findViewById(R.id.titulonuev)).getText().toString());
        TabHost tabs = (TabHost) alfabeto.findViewById(R.id.thTabH);
        // Tab labels are read from each TabSpec's indicator through Robolectric shadows, found by
        // the tags tag1 and tag2.
        assertEquals("LAS VOCALES", shadowOf(shadowOf(tabs).getSpecByTag("tag1")).getIndicatorLabel());
        assertEquals("EL ALFABETO", shadowOf(shadowOf(tabs).getSpecByTag("tag2")).getIndicatorLabel());

        // The first tab is current after setup, and its vowel button plays through pool sp.
        alfabeto.findViewById(R.id.btnisp1).performClick();
        assertTrue(shadowOf(alfabeto.sp).wasResourcePlayed(R.raw.isp1));

        // The second tab is made current before the letter buttons are clicked. Each of the three
        // letters plays through its own pool: sp1, sp2 or sp3.
        tabs.setCurrentTab(1);
        assertEquals("tag2", tabs.getCurrentTabTag());
        alfabeto.findViewById(R.id.letra2).performClick();
        alfabeto.findViewById(R.id.letra12).performClick();
        alfabeto.findViewById(R.id.letra18).performClick();
        assertTrue(shadowOf(alfabeto.sp1).wasResourcePlayed(R.raw.ch));
        assertTrue(shadowOf(alfabeto.sp2).wasResourcePlayed(R.raw.sh));
        assertTrue(shadowOf(alfabeto.sp3).wasResourcePlayed(R.raw.yes));
        // Pins letra18 to the yes resource and not the similarly named y resource.
        assertFalse(shadowOf(alfabeto.sp3).wasResourcePlayed(R.raw.y));

        atras(alfabeto);
        // destroy runs onDestroy, after which all four pools must be released.
        pantalla.destroy();
        for (SoundPool pool : new SoundPool[] {alfabeto.sp, alfabeto.sp1, alfabeto.sp2, alfabeto.sp3}) {
            assertLiberado(pool);
        }
    }

    private static <T extends Activity> T grilla(Class<T> pantalla, String titulo, int posicion, String nombre,
                                                 String traduccion, int dibujo, int sonido) {
        ActivityController<T> controlador = Robolectric.buildActivity(pantalla).setup();
        T activity = controlador.get();
        assertEquals(titulo, ((TextView) activity.findViewById(R.id.textView11)).getText().toString());

        GridView grid = (GridView) activity.findViewById(R.id.lvheader);
        // getView with a null convertView inflates a fresh row, so the entry is checked without
        // the grid being laid out.
        View fila = grid.getAdapter().getView(posicion, null, grid);
        assertEquals(nombre, ((TextView) fila.findViewById(R.id.texta1)).getText().toString());
        assertEquals(traduccion, ((TextView) fila.findViewById(R.id.texta2)).getText().toString());
        ImageView imagen = (ImageView) fila.findViewById(R.id.ImagenView);
        // getCreatedFromResId compares the resource id the drawable came from, not its pixels.
        assertEquals(dibujo, shadowOf(imagen.getDrawable()).getCreatedFromResId());

        // performItemClick calls the grid's OnItemClickListener for that position, as a tap would.
        shadowOf(grid).performItemClick(posicion);
        ShadowSoundPool sonidos = shadowOf(sonidos(activity));
        assertTrue(sonidos.wasResourcePlayed(sonido));
        // Exactly one playback is required, so a single tap that plays the sound twice also fails.
        assertEquals(1, sonidos.getResourcePlaybacks(sonido).size());

        atras(activity);
        // Leaving the screen for good frees its sounds.
        controlador.destroy();
        // The pool is read again by reflection from the same activity object once it has been
        // destroyed.
        assertLiberado(sonidos(activity));
        return activity;
    }

    /** A released pool is in PlayerBase's released state, 0. */
    private static void assertLiberado(SoundPool pool) {
        // Reads SoundPool's private mState field, so the test depends on the platform's field
        // name.
        assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));
    }

    private static SoundPool sonidos(Activity activity) {
        try {
            // getDeclaredField searches only the activity's own class, so each screen must declare
            // a field named sp itself. A missing or inaccessible field becomes an AssertionError
            // that fails the test.
            return (SoundPool) activity.getClass().getDeclaredField("sp").get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void atras(Activity activity) {
        activity.findViewById(R.id.atras).performClick();
        // getNextStartedActivity removes and returns the next intent the activity started; the
        // back button must open MainActivity, the learn menu.
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
    }
}
