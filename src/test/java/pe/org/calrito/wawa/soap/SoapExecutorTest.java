/*
 * Drives SoapExecutor against the server from Entorno.servidor(), checking the call that server
 * records and the JSON returned, and that BorrarAudios, or a call after Entorno.sinServidor(),
 * makes Execute return null.
 */
package pe.org.calrito.wawa.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pe.org.calrito.wawa.Entorno;

@RunWith(RobolectricTestRunner.class)
public class SoapExecutorTest {

    @Test
    public void sendsStringIntAndDoubleParametersInTheOrderAdded() throws Exception {
        List<String> llamadas = Entorno.servidor().llamadas;
        SoapExecutor executor = new SoapExecutor("ListarAudios");
        executor.AddDoubleParam("nota", 15.5);
        executor.AddStringParam("nombre", "Ana & <Luis>");
        executor.AddIntParam("edad", 7);

        JSONArray audios = executor.Execute();
        // The newest llamadas entry must list the parameters in the order added, with the name's
        // ampersand and angle brackets as written.
        assertEquals("ListarAudios(nota=15.5, nombre=Ana & <Luis>, edad=7)", llamadas.get(llamadas.size() - 1));
        assertEquals("Saludo de la mañana", audios.getJSONObject(0).getString("titulo"));
    }

    @Test
    public void aFaultOrNoAnswerGivesNull() throws Exception {
        Entorno.servidor();
        assertNull(new SoapExecutor("BorrarAudios").Execute());
        Entorno.sinServidor();
        assertNull(new SoapExecutor("ListarAudios").Execute());
    }
}
