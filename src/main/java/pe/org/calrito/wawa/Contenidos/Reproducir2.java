/*
 * Streams one audio file whose path or URL arrives in the intent extra "ruta", and shows its
 * title, author, elapsed time and total time with a seek bar. onCreate sets up a single
 * MediaPlayer and calls DescargarSonido at once. That method runs a TareaAsincrona whose
 * background step sets the data source and prepares the player, and whose post-execute step starts
 * playback and calls repro. repro fills the time labels and starts UpdateSongTime, which moves the
 * seek bar every 100 ms. The play button pauses and resumes through the flags pp and initialStage,
 * and the completion listener resets the player so the next press loads the source again.
 */
package pe.org.calrito.wawa.Contenidos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pe.org.calrito.wawa.Poscast.ReproducirSonidos;
import pe.org.calrito.wawa.R;
import pe.org.calrito.wawa.TareaAsincrona;

public class Reproducir2 extends Activity {
    private SeekBar seekbar;
    String ruta;
    TextView tiempoinicio,tiempototal,titulo,Autor,banner;
    /**
     * Static, so every instance shares it. repro calls setMax from finalTime only when it equals
     * 1, and then overwrites that max with the duration anyway.
     */
    public static int oneTimeOnly = 0;
    ImageButton button;
    MediaPlayer mp;
    Button play;
    /**
     * prepared stays null until the background load sets it. initialStage is true while the player
     * needs a new source. pp is true while playback is asked for: from the start of playback or a
     * press that asks for it, until a press pauses it or the audio ends.
     */
    Boolean prepared, initialStage = true, pp = false;
    ProgressDialog progress;
    private Handler myHandler = new Handler();
    private double startTime = 0;
    private double finalTime = 0;
    /**
     * Last values read by getDuracion and getConcurrenSond, in milliseconds.
     */
    int duracion = 0,concurenduracion=0;
    /**
     * One-element array holding the duration that repro passes to seekbar.setMax.
     */
    final int[] recordingDuration = new int[1];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repromusiv);
        button = (ImageButton) findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Reproducir2.this, ReproducirSonidos.class);
                startActivity(intent);
            }
        });
        tiempoinicio = (TextView) findViewById(R.id.tiempoinicio);
        tiempototal = (TextView) findViewById(R.id.tiempo);
        seekbar = (SeekBar) findViewById(R.id.seekBar);
        seekbar.setClickable(true);
        // Stays disabled until onPostExecute enables it after a successful prepare, because
        // seeking an unprepared player is an illegal state.
        seekbar.setEnabled(false);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresss, boolean b) {
                // b is true only for user drags, so the progress that UpdateSongTime sets does not
                // feed back into seekTo. Progress is in milliseconds because the max is the
                // duration.
                if (b==true) {
                    mp.seekTo(progresss);
                    seekBar.setProgress(progresss);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        banner=(TextView)findViewById(R.id.titulo1);
        banner.setText("Audios Poscast");
        ruta = getIntent().getStringExtra("ruta");
        play = (Button) findViewById(R.id.play);
        titulo = (TextView) findViewById(R.id.titulo);
        titulo.setText(getIntent().getStringExtra("titulo"));
        Autor = (TextView) findViewById(R.id.autor);
        Autor.setText(getIntent().getStringExtra("autor"));

        progress = new ProgressDialog(this);

        mp = new MediaPlayer();
        mp.setVolume(1,1);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If playback is not requested, a press loads the source again when
                    // initialStage is set (after completion) or resumes a paused player. Otherwise
                    // it pauses a playing player and clears pp.
                    if (!pp) {
                        pp = true;
                        if (initialStage) {
                            DescargarSonido(ruta);
                            initialStage = false;
                        } else {
                            if (!mp.isPlaying()) {
                                mp.start();
                                play.setBackgroundResource(R.drawable.utilidad_sonido_pausa);
                            }
                        }
                    } else {
                        if (mp.isPlaying()) {
                            mp.pause();
                            play.setBackgroundResource(R.drawable.utilidad_sonido_play);
                        }
                        pp = false;
                    }

                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        // Loading starts as soon as the screen opens, without waiting for a press.
        DescargarSonido(ruta);
    }

    @SuppressLint("ShowToast")
    void DescargarSonido(String ruta) {
        TareaAsincrona reproducir = new TareaAsincrona(this, 0) {
            @Override
            protected void onPreExecute() {
                // The dialog is not cancelable, so it covers the screen until onPostExecute
                // dismisses it, on success or failure.
                Toast.makeText(Reproducir2.this, "Cargando sonido \n espere un momento", Toast.LENGTH_SHORT).show();
                progress.setTitle("Cargando Audio");
                progress.setCancelable(false);
                progress.show();
            }

            @Override
            protected Object doInBackground(String... args) {
                try {
                    // setDataSource is only valid on an idle player, which is why the completion
                    // listener calls reset before any later reload.
                    mp.setDataSource(args[0]);
                    Log.d("SONIDO", args[0]);
                    // Registered on every load. On completion it sets initialStage and clears pp
                    // so the next press calls DescargarSonido, stops the player and resets it to
                    // idle, and restores the play icon.
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            initialStage=true;
                            pp = false;
                            mediaPlayer.stop();
                            play.setBackgroundResource(R.drawable.utilidad_sonido_play);
                            mediaPlayer.reset();
                        }
                    });
                    // prepare blocks until the source is ready, which is why it runs in the
                    // background step. Any caught exception leaves prepared false, and
                    // onPostExecute then shows the connection-error toast.
                    mp.prepare();
                    prepared = true;

                } catch (IllegalArgumentException e) {
                    prepared = false;
                    e.printStackTrace();
                } catch (SecurityException e) {
                    prepared = false;
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    prepared = false;
                    e.printStackTrace();
                } catch (IOException e) {
                    prepared = false;
                    e.printStackTrace();
                }
                return prepared;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // On success playback starts at once and pp is set, so the next press pauses.
                if (prepared) {
                    mp.start();
                    pp = true;
                    play.setBackgroundResource(R.drawable.utilidad_sonido_pausa);
                    repro();
                    seekbar.setEnabled(true);
                    initialStage = false;
                } else {
                    Toast.makeText(getBaseContext(), "Error de conexion", Toast.LENGTH_SHORT).show();
                }
                progress.dismiss();
            }
        };
        reproducir.execute(ruta);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops after the default back handling; the player itself is released later in onDestroy.
        if (mp.isPlaying()) mp.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused, not stopped, so that one press on play resumes it.
        if (mp.isPlaying()) {
            mp.pause();
            pp = false;
            play.setBackgroundResource(R.drawable.utilidad_sonido_play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending UpdateSongTime post before release, because that runnable reads the
        // player's position.
        myHandler.removeCallbacks(UpdateSongTime);
        mp.release();
    }

    /**
     * Asks the player for its duration in milliseconds on each call and caches it in duracion.
     */
    public int getDuracion(){
        duracion=mp.getDuration();
        return duracion;
    }
    public int getConcurrenSond(){
        concurenduracion=mp.getCurrentPosition();
        return concurenduracion;
    }
    /**
     * Shows both labels as minutes and seconds. Example: 125000 ms gives toMinutes 2 and toSeconds
     * 125 minus 120, which is 5, shown as "2:5 " because %d does not pad to two digits.
     */
    private void repro() {
        finalTime = mp.getDuration();
        startTime = mp.getCurrentPosition();
        if (oneTimeOnly == 1) {
            seekbar.setMax((int) finalTime);
        }
        tiempototal.setText(String.format("%d:%d ",
                TimeUnit.MILLISECONDS.toMinutes(getDuracion()),
                TimeUnit.MILLISECONDS.toSeconds(getDuracion()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(getDuracion()))));
        tiempoinicio.setText(String.format("%d:%d ",
                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

        recordingDuration[0] = getDuracion();
        // The max is the duration in milliseconds, matching the positions that UpdateSongTime
        // writes and that the seek listener passes to seekTo.
        seekbar.setMax(recordingDuration[0]);
        // First tick after 100 ms; from then on UpdateSongTime reposts itself.
        myHandler.postDelayed(UpdateSongTime, 100);
    }
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {
            // The position in milliseconds feeds both the label and the seek bar. setProgress from
            // code reports fromUser as false, so it does not trigger a seek.
            startTime = mp.getCurrentPosition();
            tiempoinicio.setText(String.format("%d:%d ",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
            seekbar.setProgress((int) startTime);
            // Reposts itself every 100 ms until onDestroy removes the handler's callbacks.
            myHandler.postDelayed(this, 100);
        }
    };
}
