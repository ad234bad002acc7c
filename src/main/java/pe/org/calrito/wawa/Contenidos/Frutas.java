/*
 * Shows nineteen fruit and crop entries in a grid and plays a spoken clip for each tapped cell.
 * onCreate fills the shared header with a title and a back button that opens MainActivity. It
 * builds the entry array for AdaptadorResert, then loads nineteen samples into one SoundPool and
 * stores their IDs in son through son18. The click listener converts a grid position into one of
 * those IDs through a switch. The link between a cell and its clip is therefore purely positional,
 * and the array, the load calls and the cases must be kept in the same order. onDestroy frees the
 * pool.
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

public class Frutas extends Activity{
    GridView lista;
    ImageButton button;
    TextView txt;

    SoundPool sp;

    /**
     * son through son18 each hold the sample ID for the grid cell with the same position, son
     * standing for position 0.
     */
    int son=0,son1=0,son2=0,son3=0,son4=0,son5=0,son6=0,son7=0,son8=0,son9=0,son10=0,son11=0,son12=0,son13=0,son14=0,son15=0,son16=0,son17=0,son18=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        txt = (TextView)findViewById(R.id.textView11);
        // Title text in the header layout shared by the topic screens.
        txt.setText("Las Frutas");
        button = (ImageButton)findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity as a new activity above this one; this screen is not finished
                // and remains in the back stack.
                Intent i = new Intent(Frutas.this, MainActivity.class);
                startActivity(i);
            }
        });
        lista =(GridView) findViewById(R.id.lvheader);
        // The drawable and raw names do not always match, so only order connects them: entry 3
        // shows R.drawable.pandisho and plays son3 from R.raw.pandelarbol, and entry 10 shows
        // R.drawable.umari and plays son10 from R.raw.humari.
        getResert[] ARG={
                new getResert("Panara","Plátano",R.drawable.platano),
                new getResert("Tapisho","Taperiba",R.drawable.taperiba),
                new getResert("watsatsa","Caimito", R.drawable.caimito),
                new getResert("Tanda","Pan del árbol",R.drawable.pandisho),
                new getResert("Ipira putu","Granadilla",R.drawable.granadilla),
                new getResert("Ÿawiri","Yuca",R.drawable.yuca),
                new getResert("Tansharina","Madarina",R.drawable.mandarina),
                new getResert("Awati","Maiz",R.drawable.maiz),
                new getResert("Muni","Maní",R.drawable.mani),
                new getResert("Sandia","Sandía",R.drawable.sandia),
                new getResert("Umari","Umarí",R.drawable.umari),
                new getResert("Kurutsa","Uvilla",R.drawable.uvilla),
                new getResert("Rinupi","Limón",R.drawable.limon),
                new getResert("Manaka","Ungurahui",R.drawable.ungurahui),
                new getResert("Tuku iya","Chambira huayo",R.drawable.chambira),
                new getResert("ɨna","Guaba",R.drawable.guaba),
                new getResert("Atɨrɨ","Zapote",R.drawable.zapote),
                new getResert("Mɨrɨti","Aguaje",R.drawable.aguaje),
                new getResert("ɨaruy","Sacha Mangua",R.drawable.sachamangua)
        };
        AdaptadorResert adaptadorResert = new AdaptadorResert(this,ARG);
        lista.setAdapter(adaptadorResert);
        // The 8 caps how many clips can sound together, not how many are loaded, so all nineteen
        // samples stay available; if a ninth tap overlaps eight playing clips, the pool stops one
        // of them.
        sp=new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        // load hands back an ID right away and decodes in the background, so with nineteen clips
        // queued a tap soon after opening may reach a sample that is not ready and play nothing.
        son=sp.load(this, R.raw.platano,1);
        son1=sp.load(this, R.raw.taperiba,1);
        son2=sp.load(this, R.raw.caimito,1);
        son3=sp.load(this, R.raw.pandelarbol,1);
        son4=sp.load(this, R.raw.granadilla,1);
        son5=sp.load(this, R.raw.yuca,1);
        son6=sp.load(this, R.raw.mandarina,1);
        son7=sp.load(this, R.raw.maiz,1);
        son8=sp.load(this, R.raw.mani,1);
        son9=sp.load(this, R.raw.sandia,1);
        // The raw name here differs from the umari drawable of the matching entry; what keeps them
        // paired is that both sit at position 10.
        son10=sp.load(this, R.raw.humari,1);
        son11=sp.load(this, R.raw.uvilla,1);
        son12=sp.load(this, R.raw.limon,1);
        son13=sp.load(this, R.raw.ungurahui,1);
        son14=sp.load(this, R.raw.chambirahuayo,1);
        son15=sp.load(this, R.raw.guaba,1);
        son16=sp.load(this, R.raw.zapote,1);
        son17=sp.load(this, R.raw.aguaje,1);
        son18=sp.load(this, R.raw.sachamangua,1);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nineteen cases, 0 to 18, match the nineteen cells; for example the last cell,
                // position 18, plays son18 from R.raw.sachamangua, and a position outside that
                // range plays nothing.
                switch (position){
                    case 0:
                        // Volume 1 on left and right, priority 0, loop 0 meaning a single play,
                        // rate 1 meaning normal speed.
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
                        // Position 8 is the ninth cell and plays the R.raw.mani sample held in
                        // son8.
                        sp.play(son8,1,1,0,0,1);
                        break;
                    case 9:
                        sp.play(son9,1,1,0,0,1);
                        break;
                    case 10:
                        sp.play(son10,1,1,0,0,1);
                        break;
                    case 11:
                        sp.play(son11,1,1,0,0,1);
                        break;
                    case 12:
                        sp.play(son12,1,1,0,0,1);
                        break;
                    case 13:
                        sp.play(son13,1,1,0,0,1);
                        break;
                    case 14:
                        // Position 14 pairs R.drawable.chambira with son14 from
                        // R.raw.chambirahuayo, another case where only the order links image and
                        // clip.
                        sp.play(son14,1,1,0,0,1);
                        break;
                    case 15:
                        sp.play(son15,1,1,0,0,1);
                        break;
                    case 16:
                        sp.play(son16,1,1,0,0,1);
                        break;
                    case 17:
                        sp.play(son17,1,1,0,0,1);
                        break;
                    case 18:
                        sp.play(son18,1,1,0,0,1);
                        break;
                }
            }
        });
    }

    /**
     * sp is assigned only in onCreate, so this release depends on onCreate having completed for
     * this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each visit loads its sounds into a new pool, so this one frees its samples.
        sp.release();
    }
}
