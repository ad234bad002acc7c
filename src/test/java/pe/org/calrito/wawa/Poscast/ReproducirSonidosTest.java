/*
 * Robolectric tests for the podcast list. The first test runs against the local server. It checks
 * that the server's last recorded call was ListarAudios and that the grid holds the server's three
 * audios. Tapping the second audio must pass its path, title and author to Reproducir2. The second
 * test points the proxy at a closed port so the call fails, and checks the Toast and that no
 * adapter was set.
 */
package pe.org.calrito.wawa.Poscast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pe.org.calrito.wawa.Contenidos.Reproducir2;
import pe.org.calrito.wawa.Entorno;
import pe.org.calrito.wawa.MainActivityPri;
import pe.org.calrito.wawa.R;
import servidor.Servidor;

@RunWith(RobolectricTestRunner.class)
public class ReproducirSonidosTest {

    @Test
    public void listsTheServersAudiosAndOpensTheTappedOneInThePlayer() throws Exception {
        Servidor servidor = Entorno.servidor();
        ReproducirSonidos lista = Robolectric.setupActivity(ReproducirSonidos.class);
        // idle runs the onPostExecute that was posted to the main looper, which fills the grid.
        shadowOf(Looper.getMainLooper()).idle();
        // llamadas records each SOAP call the server received; the last one must be the list call.
        assertEquals("ListarAudios()", servidor.llamadas.get(servidor.llamadas.size() - 1));

        GridView grid = (GridView) lista.findViewById(R.id.lvheader);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the second audio; its title is the first text and its author the second.
        View fila = grid.getAdapter().getView(1, null, grid);
        assertEquals("El cuento del motelo", ((TextView) fila.findViewById(R.id.texta1)).getText().toString());
        assertEquals("Abuela narradora", ((TextView) fila.findViewById(R.id.texta2)).getText().toString());

        shadowOf(grid).performItemClick(1);
        Intent reproducir = shadowOf(lista).getNextStartedActivity();
        assertEquals(Reproducir2.class.getName(), reproducir.getComponent().getClassName());
        assertEquals("http://servicio.example/audios/cuento.wav", reproducir.getStringExtra("ruta"));
        assertEquals("El cuento del motelo", reproducir.getStringExtra("titulo"));
        assertEquals("Abuela narradora", reproducir.getStringExtra("autor"));

        lista.findViewById(R.id.atras).performClick();
        assertEquals(MainActivityPri.class.getName(), shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoAnswerItShowsAToastAndAnEmptyList() throws Exception {
        Entorno.sinServidor();
        ReproducirSonidos lista = Robolectric.setupActivity(ReproducirSonidos.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No se pudo obtener la lista de audios", ShadowToast.getTextOfLatestToast());
        // There is no adapter at all, not an empty one, because onPostExecute returns before
        // setAdapter.
        assertTrue(((GridView) lista.findViewById(R.id.lvheader)).getAdapter() == null);
    }
}
