/*
 * Shows a grid of the numbers one to ten, each cell with a word, its Spanish name and a picture,
 * and plays the matching sound when a cell is tapped. onCreate builds the getResert array in
 * display order and hands it to AdaptadorResert. It then loads ten raw sounds into one SoundPool
 * and keeps their ids in son through son9. The click listener maps the tapped position to the id
 * loaded for the same number, so the array order, the load order and the switch cases must stay
 * aligned. onDestroy releases the pool.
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

public class Numeros extends Activity {
    ImageButton button;
    TextView txt;
    GridView lista;
    SoundPool sp;
    /**
     * Sample ids returned by SoundPool.load: son holds the sound for grid position 0, son1 for
     * position 1, and so on up to son9 for position 9.
     */
    int son = 0;
    int son1 = 0;
    int son2 = 0;
    int son3 = 0;
    int son4 = 0;
    int son5 = 0;
    int son6 = 0;
    int son7 = 0;
    int son8 = 0;
    int son9 = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        button = (ImageButton) findViewById(R.id.atras);
        // The back button starts MainActivity as a new activity instead of finishing this one.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Numeros.this, MainActivity.class);
                startActivity(intent);
            }
        });
        txt=(TextView)findViewById(R.id.textView11);
        txt.setText("Los Números");
        lista=(GridView)findViewById(R.id.lvheader);
        // The index in this array is the grid position that onItemClick receives, so reordering
        // entries means reordering the loads and switch cases too.
        getResert NumArray[]={
                new getResert("Wëpë","Uno", R.drawable.uno),
                new getResert("Mukuika","Dos", R.drawable.dos),
                new getResert("Mutsaprɨka","tres", R.drawable.tres),
                new getResert("Iruaka","Cuatro", R.drawable.cuatro),
                new getResert("Pichka","Cinco", R.drawable.cinco),
                new getResert("Sokta","Seis", R.drawable.seis),
                new getResert("Kantsi","Siete", R.drawable.siete),
                new getResert("Pusa","Ocho", R.drawable.ocho),
                new getResert("Iskun","Nueve", R.drawable.nueve),
                new getResert("Chunga","Diez", R.drawable.diez),
        };
        AdaptadorResert adapter=new AdaptadorResert(this,NumArray);
        lista.setAdapter(adapter);
        // At most 8 streams can play at once, and each tap starts a new stream. Samples load
        // asynchronously, so a tap made before a sample finishes loading may play nothing.
        sp=new SoundPool(8, AudioManager.STREAM_MUSIC,0);
        son=sp.load(this, R.raw.uno, 1);
        son1=sp.load(this, R.raw.dos, 1);
        son2=sp.load(this, R.raw.tres, 1);
        son3=sp.load(this, R.raw.cuatro, 1);
        son4=sp.load(this, R.raw.cinco, 1);
        son5=sp.load(this, R.raw.seis, 1);
        son6=sp.load(this, R.raw.siete, 1);
        son7=sp.load(this, R.raw.ocho, 1);
        son8=sp.load(this, R.raw.nueve, 1);
        son9=sp.load(this, R.raw.diez, 1);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping the third cell gives i = 2, which plays son2, loaded from
                // R.raw.tres. A position outside 0 to 9 matches no case and plays nothing.
                switch (i){
                    case 0:
                        // Arguments are full left and right volume, priority 0, no looping and
                        // normal playback rate, and every case uses the same ones.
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
                    case 8:
                        sp.play(son8,1,1,0,0,1);
                        break;
                    case 9:
                        sp.play(son9,1,1,0,0,1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each visit loads its sounds into a new pool, so this one frees its samples.
        sp.release();
    }
}
