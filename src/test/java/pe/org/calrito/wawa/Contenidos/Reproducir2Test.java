/*
 * Robolectric tests for the Reproducir2 audio player, opened with the path, title and author
 * extras that the podcast list sends. The first test registers a 125-second media file for the
 * path in ShadowMediaPlayer. It then advances the main looper's clock to drive playback, the time
 * labels and the seek bar, and steps the activity through pause, stop, start, resume and destroy.
 * The second test gives a path with no media registered. setUp makes each AsyncTask run its
 * background work at once.
 */
package pe.org.calrito.wawa.Contenidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import pe.org.calrito.wawa.Entorno;
import pe.org.calrito.wawa.Poscast.ReproducirSonidos;
import pe.org.calrito.wawa.R;

@RunWith(RobolectricTestRunner.class)
public class Reproducir2Test {
    private static final String RUTA = "http://servicio.example/audios/cuento.wav";

    @Before
    public void setUp() {
        Entorno.sincrono();
    }

    @Test
    public void playsTheStreamAndTogglesPlayPause() {
        // MediaInfo(125000, 0) gives a duration of 125000 ms and a preparation delay of 0 ms, so
        // preparing finishes without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RUTA), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ActivityController<Reproducir2> pantalla = abrir(RUTA);
        Reproducir2 reproductor = pantalla.get();
        // Three seconds of looper time let playback advance and the timer tick, which gives the
        // 3000 ms progress checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("El cuento del motelo", texto(reproductor, R.id.titulo));
        assertEquals("Abuela narradora", texto(reproductor, R.id.autor));
        assertTrue(reproductor.mp.isPlaying());
        assertEquals(R.drawable.utilidad_sonido_pausa, fondo(reproductor));
        // 125000 ms is 2 minutes and 5 seconds, shown as "2:5 " with unpadded seconds and a
        // trailing space; 3000 ms likewise gives "0:3 ".
        assertEquals("2:5 ", texto(reproductor, R.id.tiempo));
        assertEquals("0:3 ", texto(reproductor, R.id.tiempoinicio));
        SeekBar barra = (SeekBar) reproductor.findViewById(R.id.seekBar);
        assertEquals(125000, barra.getMax());
        assertEquals(3000, barra.getProgress());

        assertEquals("Play/Pausa", reproductor.play.getText().toString());

        // Each press toggles the state. Playing pauses and shows the play drawable; paused resumes
        // and shows the pause drawable.
        reproductor.play.performClick();
        assertFalse(reproductor.mp.isPlaying());
        assertEquals(R.drawable.utilidad_sonido_play, fondo(reproductor));
        reproductor.play.performClick();
        assertTrue(reproductor.mp.isPlaying());
        assertEquals(R.drawable.utilidad_sonido_pausa, fondo(reproductor));

        // After the audio plays to its end, one press loads it again and plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        // 125 more seconds from about 3 s in carries playback past the 125000 ms duration, so
        // playback has ended and the button shows play again.
        assertFalse(reproductor.mp.isPlaying());
        assertEquals(R.drawable.utilidad_sonido_play, fondo(reproductor));
        reproductor.play.performClick();
        // idle runs the work queued by the press before the test checks that playback resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reproductor.mp.isPlaying());
        assertEquals(R.drawable.utilidad_sonido_pausa, fondo(reproductor));

        // Leaving the screen pauses the audio; back on it, one press plays on.
        pantalla.pause().stop();
        assertFalse(reproductor.mp.isPlaying());
        assertEquals(R.drawable.utilidad_sonido_play, fondo(reproductor));
        // Resuming the activity does not restart playback by itself; only the press below does.
        pantalla.start().resume();
        reproductor.play.performClick();
        assertTrue(reproductor.mp.isPlaying());

        reproductor.findViewById(R.id.atras).performClick();
        // Back opens the podcast list, ReproducirSonidos.
        assertEquals(ReproducirSonidos.class.getName(), shadowOf(reproductor).getNextStartedActivity().getComponent().getClassName());

        // Closing the screen frees the player and ends the timer.
        pantalla.pause().stop().destroy();
        // END is the MediaPlayer state after release, so destroy released the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(reproductor.mp).getState());
        // myHandler and UpdateSongTime are private fields read by name. No pending callback means
        // the periodic time update was removed.
        Handler temporizador = ReflectionHelpers.getField(reproductor, "myHandler");
        assertFalse(temporizador.hasCallbacks(ReflectionHelpers.<Runnable>getField(reproductor, "UpdateSongTime")));
    }

    @Test
    public void aStreamThatCannotLoadShowsAConnectionError() {
        Reproducir2 reproductor = abrir("http://servicio.example/audios/no-existe.wav").get();
        shadowOf(Looper.getMainLooper()).idle();
        // No MediaInfo was added for this path, so loading fails and the activity shows this Toast
        // instead of playing.
        assertEquals("Error de conexion", ShadowToast.getTextOfLatestToast());
        assertFalse(reproductor.mp.isPlaying());
    }

    private static ActivityController<Reproducir2> abrir(String ruta) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reproducir2.class)
                .putExtra("ruta", ruta).putExtra("titulo", "El cuento del motelo").putExtra("autor", "Abuela narradora");
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(Reproducir2.class, intent).setup();
    }

    private static String texto(Reproducir2 reproductor, int id) {
        return ((TextView) reproductor.findViewById(id)).getText().toString();
    }

    private static int fondo(Reproducir2 reproductor) {
        // The resource id behind the button's background tells which drawable the play button
        // shows.
        return shadowOf(reproductor.play.getBackground()).getCreatedFromResId();
    }
}
