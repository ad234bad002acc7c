/*
 * Presents eleven family-member terms in a grid and plays a spoken clip for the cell that is
 * tapped. onCreate sets the shared header's title and back button, gives the entry array to
 * AdaptadorResert and loads one SoundPool sample per entry. The sample IDs are stored in the son
 * fields in the same order as the array. The click listener picks the sample by grid position, so
 * any reordering, insertion or removal of an entry must be mirrored in the load calls and the
 * switch. onDestroy releases the pool.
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

public class Familia extends Activity{
    GridView lista;
    ImageButton button;
    TextView txt;

    SoundPool sp;

    /**
     * son through son10 receive the load results for the eleven cells, indexed by grid position.
     */
    int son=0,son1=0,son2=0,son3=0,son4=0,son5=0,son6=0,son7=0,son8=0,son9=0,son10=0,son11=0,son12=0,son13=0,son14=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        txt = (TextView)findViewById(R.id.textView11);
        // Title for the header layout that every topic screen shares.
        txt.setText("La Familia");
        button = (ImageButton)findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity on top of this screen, which is not finished here and so
                // stays beneath it in the back stack.
                Intent i = new Intent(Familia.this, MainActivity.class);
                startActivity(i);
            }
        });
        lista =(GridView) findViewById(R.id.lvheader);
        // Two pairs of entries reuse the same image (hermano twice, hermana twice) while their
        // clips differ, so cells are told apart only by position; entry 6 plays son6 from
        // R.raw.hermanomv even though its picture matches entry 5.
        getResert[] ARG={
                new getResert("Papa","Papà",R.drawable.papa),
                new getResert("Mama","Mamà",R.drawable.mama),
                new getResert("Papa wiju","Abuelo",R.drawable.abuelo),
                new getResert("Mama wija","Abuela", R.drawable.abuela),
                new getResert("Ima","Amigo, conocido",R.drawable.amigo),
                new getResert("Irwa","Hermano (varon a varon)",R.drawable.hermano),
                new getResert("Kiwi","Hermano (Mujer a varon)",R.drawable.hermano),
                new getResert("Paÿa","Hermana (mujer a mujer)",R.drawable.hermana),
                new getResert("Kuna","Hermana (varon a mujer)",R.drawable.hermana),
                new getResert("Tuti","Tìo",R.drawable.tio),
                new getResert("Raichi","Tìa",R.drawable.tia),
        };
        AdaptadorResert adaptadorResert = new AdaptadorResert(this,ARG);
        lista.setAdapter(adaptadorResert);
        // The 8 limits streams playing at the same time, not samples held, so all eleven clips
        // load; a ninth overlapping tap makes the pool stop one playing stream.
        sp=new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        // Each load returns its ID immediately and decodes in the background, so a tap before
        // decoding finishes plays nothing.
        son=sp.load(this, R.raw.papa,1);
        son1=sp.load(this, R.raw.mama,1);
        son2=sp.load(this, R.raw.abuelo,1);
        son3=sp.load(this, R.raw.abuela,1);
        son4=sp.load(this, R.raw.amigo,1);
        son5=sp.load(this, R.raw.hermanovv,1);
        son6=sp.load(this, R.raw.hermanomv,1);
        son7=sp.load(this, R.raw.hermanamm,1);
        son8=sp.load(this, R.raw.hermanavm,1);
        son9=sp.load(this, R.raw.tio,1);
        son10=sp.load(this, R.raw.tia,1);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases 0 to 10 cover the eleven cells one to one; for example the tenth cell,
                // position 9, plays son9 from R.raw.tio, and any higher position falls through
                // with no sound.
                switch (position){
                    case 0:
                        // Both channels at volume 1, priority 0, loop 0 so the clip plays once,
                        // rate 1 for normal pitch and speed.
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
                    case 10:
                        sp.play(son10,1,1,0,0,1);
                        break;
                }
            }
        });
    }

    /**
     * sp exists only once onCreate has assigned it, so this cleanup relies on onCreate having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each visit loads its sounds into a new pool, so this one frees its samples.
        sp.release();
    }
}
