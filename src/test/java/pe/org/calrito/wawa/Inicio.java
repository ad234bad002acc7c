package pe.org.calrito.wawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under its host, Robolectric; not a test: it runs only when the README's start
 * command names it. It starts the activity that the manifest's launcher intent names, lets its
 * start-up work finish, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

    @Test
    public void iniciar() throws Exception {
        Entorno.sincrono();
        Context app = RuntimeEnvironment.getApplication();
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> pantalla = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(pantalla, lanzador).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + pantalla.getSimpleName() + " ==\n" + Entorno.textos(home.getWindow().getDecorView()));
    }
}
