/*
 * Checks that each tile of the learn menu starts the vocabulary screen at the same index. The two
 * local arrays repeat MainActivity's pairing of tile ids and classes, so a change to that pairing
 * must be made in both places.
 */
package pe.org.calrito.wawa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.org.calrito.wawa.Contenidos.Alfabeto;
import pe.org.calrito.wawa.Contenidos.Animales;
import pe.org.calrito.wawa.Contenidos.Colores;
import pe.org.calrito.wawa.Contenidos.Constelaciones;
import pe.org.calrito.wawa.Contenidos.Estaciones;
import pe.org.calrito.wawa.Contenidos.Expresiones;
import pe.org.calrito.wawa.Contenidos.Familia;
import pe.org.calrito.wawa.Contenidos.Frutas;
import pe.org.calrito.wawa.Contenidos.Numeros;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTileOpensItsVocabularyScreen() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        int[] mosaicos = {R.id.btnalfabeto, R.id.btnnumeros, R.id.btncolores, R.id.btnfamilia,
                R.id.btnanimales, R.id.btnfrutas, R.id.btncuerpo, R.id.btnexpresiones, R.id.btnconstelaciones};
        Class<?>[] pantallas = {Alfabeto.class, Numeros.class, Colores.class, Familia.class, Animales.class,
                Frutas.class, Estaciones.class, Expresiones.class, Constelaciones.class};
        for (int i = 0; i < mosaicos.length; i++) {
            menu.findViewById(mosaicos[i]).performClick();
            // Each getNextStartedActivity call takes one intent off the queue, so index i is
            // checked against the intent from click i alone.
            assertEquals(pantallas[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
