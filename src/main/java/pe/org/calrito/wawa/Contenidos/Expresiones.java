/*
 * Lists eight greeting and courtesy phrases in a grid and plays the matching audio clip when a
 * cell is tapped. onCreate sets the header title and the back button, passes the phrase array to
 * AdaptadorResert and loads eight clips into a SoundPool. It keeps each clip's sample ID in a son
 * field. A tap is turned into a sample ID by position alone, so the array order and the load order
 * must match one to one. onDestroy frees the pool.
 */
package pe.org.calrito.wawa.Contenidos;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import pe.org.calrito.wawa.Adaptador.AdaptadorResert;
import pe.org.calrito.wawa.Lista.getResert;
import pe.org.calrito.wawa.MainActivity;
import pe.org.calrito.wawa.R;

public class Expresiones extends Activity{
    GridView lista;
    ImageButton button;
    TextView txt;
    SoundPool sp;
    /**
     * Sample IDs from SoundPool.load, indexed by grid position: son for cell 0, son1 for cell 1,
     * and so on through son7.
     */
    int son=0,son1=0,son2=0,son3=0,son4=0,son5=0,son6=0,son7=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        txt = (TextView)findViewById(R.id.textView11);
        // Sets the title in the header layout that the other topic screens also use.
        txt.setText("Las Expresiones");
        button = (ImageButton)findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity as a new activity; this screen is not finished, so it stays
                // in the back stack below the new one.
                Intent i = new Intent(Expresiones.this, MainActivity.class);
                startActivity(i);
            }
        });
        lista =(GridView) findViewById(R.id.lvheader);
        // Position k in this array has to line up with the k-th load call below, for example entry
        // 6 shows the graciasv drawable and position 6 plays son6 from R.raw.graciasv.
        getResert[] ARG={
                new getResert("Ëra ëpë uri","Bienvenidos",R.drawable.bienvenido),
                new getResert("Ëra na kuëma","Buenos dias",R.drawable.buenosdias),
                new getResert("Ëra na karuka","Buenas tardes, Buenas noches",R.drawable.buenastardes),
                new getResert("Naparari","Hasta mañana", R.drawable.hastamanana),
                new getResert("Favuru naukipura","Por favor",R.drawable.porfavor),
                new getResert("Utsurpaki","Gracias (agradecer un favor)",R.drawable.gracias),
                new getResert("Awita","Gracias (varon - agradecer despues de comer)",R.drawable.graciasv),
                new getResert("Awitsi","Gracias (mujer - agradecer despues de comer)",R.drawable.graciasm)
        };
        AdaptadorResert adaptadorResert = new AdaptadorResert(this,ARG);
        lista.setAdapter(adaptadorResert);

        // The first argument caps simultaneous playback at 8 streams, not the number of loaded
        // samples; when a ninth overlapping tap starts, the pool stops one of the playing streams.
        sp=new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        // Loading runs in the background after load returns the ID, so tapping a cell right after
        // the screen opens can find the clip not yet ready and play nothing.
        son=sp.load(this, R.raw.bienvenidos,1);
        son1=sp.load(this, R.raw.buenosdias,1);
        son2=sp.load(this, R.raw.buenastardesybuenasnoches,1);
        son3=sp.load(this, R.raw.hastamanana,1);
        son4=sp.load(this, R.raw.porfavor,1);
        son5=sp.load(this, R.raw.gracias,1);
        son6=sp.load(this, R.raw.graciasv,1);
        son7=sp.load(this, R.raw.graciasm,1);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: the fourth cell is position 3, which plays son3 loaded from
                // R.raw.hastamanana; any position above 7 matches no case and is ignored.
                switch (position){
                    case 0:
                        // Volume 1 on both channels, lowest priority 0, loop 0 for a single play,
                        // and normal rate 1.
                        sp.play(son,1,1,0,0,1);
                        break;
                    case 1:
                        sp.play(son1,1,1,0,0,1);
                        break;
                    case 2:
                        sp.play(son2,1,1,0,0,1);
                        break;
                    case 3:
                        sp.play(son3,1,1,0,0,1);
                        break;
                    case 4:
                        sp.play(son4,1,1,0,0,1);
                        break;
                    case 5:
                        sp.play(son5,1,1,0,0,1);
                        break;
                    case 6:
                        sp.play(son6,1,1,0,0,1);
                        break;
                    case 7:
                        sp.play(son7,1,1,0,0,1);
                        break;
                }
            }
        });
    }

    /**
     * The pool released below is the one created in onCreate for this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each visit loads its sounds into a new pool, so this one frees its samples.
        sp.release();
    }
}
