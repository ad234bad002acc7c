/*
 * Shows a grid of eight body-part entries, each pairing two texts with a drawable, and plays a
 * recorded clip when a cell is tapped. onCreate fills the shared header, hands the entry array to
 * the grid adapter and loads one SoundPool sample per entry into the son fields. The item-click
 * listener maps the tapped position to one of those sample IDs, so the array order and the load
 * order must stay in step. onDestroy releases the pool that onCreate created.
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

public class Estaciones extends Activity{
    GridView lista;
    ImageButton button;
    TextView txt;
    SoundPool sp;

    /**
     * Sample IDs returned by SoundPool.load, one per grid cell in array order; they stay 0 until
     * onCreate has run.
     */
    int son=0,son1=0,son2=0,son3=0,son4=0,son5=0,son6=0,son7=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        txt = (TextView)findViewById(R.id.textView11);
        // The header layout is shared with the other topic screens, so each screen sets its own
        // title text here.
        txt.setText("El cuerpo Humano");

        button = (ImageButton)findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity as a new activity on top of the stack; this screen is not
                // finished here, so it stays underneath.
                Intent i = new Intent(Estaciones.this, MainActivity.class);
                startActivity(i);
            }
        });
        lista =(GridView) findViewById(R.id.lvheader);
        // Cell order here fixes the position numbers the click switch uses: entry 0 shows the pelo
        // image, and position 0 plays son, loaded from R.raw.pelo.
        getResert[] ARG={
                new getResert("Ÿakɨtsa","Pelo",R.drawable.pelo),
                new getResert("tsitsatsë","ojo",R.drawable.ojo),
                new getResert("Ti","Nariz", R.drawable.nariz),
                new getResert("Ÿuru","Boca",R.drawable.boca),
                new getResert("Nami","Oreja",R.drawable.oreja),
                new getResert("Ÿakɨ","Cabeza",R.drawable.cabeza),
                new getResert("Puwa","Mano",R.drawable.mano),
                new getResert("Pɨta","Pie",R.drawable.pie)
        };
        AdaptadorResert adaptadorResert = new AdaptadorResert(this,ARG);
        lista.setAdapter(adaptadorResert);

        // At most 8 streams sound at once; each tap starts a new stream, so a ninth overlapping
        // tap makes the pool stop one that is already playing.
        sp=new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        // load returns an ID straight away while decoding goes on in the background, so a tap that
        // comes before the sample is ready gives no sound.
        son=sp.load(this, R.raw.pelo,1);
        son1=sp.load(this, R.raw.ojo,1);
        son2=sp.load(this, R.raw.nariz,1);
        son3=sp.load(this, R.raw.boca,1);
        son4=sp.load(this, R.raw.oreja,1);
        son5=sp.load(this, R.raw.cabeza,1);
        son6=sp.load(this, R.raw.mano,1);
        son7=sp.load(this, R.raw.pie,1);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping the third cell gives position 2, which plays son2, the
                // R.raw.nariz sample; a position outside 0 to 7 matches no case and plays nothing.
                switch (position){
                    case 0:
                        // Full left and right volume, priority 0, loop 0 so the clip plays once,
                        // and rate 1 for normal speed.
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
     * sp is only assigned in onCreate, so the release below depends on onCreate having completed
     * first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each visit loads its sounds into a new pool, so this one frees its samples.
        sp.release();
    }
}
