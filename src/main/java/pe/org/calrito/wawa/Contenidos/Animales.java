/*
 * Shows a grid of 36 animals, each entry pairing two names with a picture, and plays a sound clip
 * when a cell is tapped. onCreate builds the getResert array and hands it to AdaptadorResert to
 * fill the GridView. It then loads one clip per entry into a SoundPool and keeps the returned IDs
 * in the son fields. The click listener plays the clip loaded at the same index as the tapped
 * position, so the array order, the load order and the switch cases must stay aligned. onDestroy
 * releases the pool that onCreate created.
 */
package pe.org.calrito.wawa.Contenidos;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import pe.org.calrito.wawa.Adaptador.AdaptadorResert;
import pe.org.calrito.wawa.Lista.getResert;
import pe.org.calrito.wawa.MainActivity;
import pe.org.calrito.wawa.R;

public class Animales extends AppCompatActivity {
    GridView lista;
    TextView txt;
    ImageButton button;
    /**
     * Sound IDs returned by SoundPool.load, one per grid entry: son holds the ID for index 0 and
     * sonN the ID for index N, up to son35 for the 36th entry. The 0 start values are replaced in
     * onCreate before the click listener is attached, so they are never played.
     */
    int son = 0,son1 = 0,son2 = 0,son3 = 0,son4 = 0,son5 = 0,son6 = 0,son7 = 0,son8 = 0,son9 = 0,son10 = 0,son11 = 0,son12 = 0,son13 = 0,son14 = 0,son15 = 0,son16 = 0,son17 = 0,son18= 0,son19= 0,son20= 0,son21= 0,son22= 0,
            son23 = 0,son24 = 0,son25 = 0,son26= 0,son27= 0,son28= 0,son29= 0,son30= 0,son31= 0,son32= 0,son33= 0,son34= 0,son35= 0;
    /**
     * Created in onCreate and released in onDestroy. The click listener reads it, so it has to be
     * assigned before the listener is set.
     */
    SoundPool sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same header layout as Colores and Constelaciones; the toolbar, title text, back
        // button and grid are all looked up from it by id below.
        setContentView(R.layout.header);
        // setSupportActionBar needs an AppCompatActivity. The other screens on this layout extend
        // plain Activity and leave the toolbar unset.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        txt = (TextView)findViewById(R.id.textView11);
        txt.setText("Los Animales");

        button = (ImageButton)findViewById(R.id.atras);
        // Going back starts MainActivity through a new Intent rather than calling finish() on this
        // activity.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Animales.this,MainActivity.class);
                startActivity(intent);
            }
        });


        lista=(GridView)findViewById(R.id.lvheader);
        // Entry order defines the grid positions: index 0 is Caballo and index 35 is Boquichico.
        // The click switch plays the clip loaded at the same index, so inserting or reordering an
        // entry here needs the same change in the loads and cases below.
        getResert[] temData = new getResert[]{
                new getResert("Kawariu","Caballo",R.drawable.caballo),

                new getResert("Kuchi","Chancho",R.drawable.chancho),
                new getResert("ɨtsɨwatsu","Venado",R.drawable.venado),
                new getResert("Mishu","Gato",R.drawable.gato),
                new getResert("Ÿawara","Perro",R.drawable.perro),

                new getResert("Ÿawaraiÿutara","Tigre",R.drawable.tigre),
                new getResert("Tamanu","Oso hormiguero",R.drawable.osohormiguero),
                new getResert("Kay","Mono",R.drawable.mono),
                new getResert("Tapira","Sachavaca",R.drawable.sachavaca),
                new getResert("PaKa","Majas",R.drawable.majas),

                new getResert("Taitatu","Sajino",R.drawable.sajino),
                new getResert("Taÿatsu","Huangana",R.drawable.huangana),
                new getResert("Akuti","Añuje",R.drawable.anuje),
                new getResert("Ÿawarapana","Nutria",R.drawable.nutria),
                new getResert("Aɨ","Pelejo",R.drawable.pelejo),

                new getResert("Ÿawati","Motelo",R.drawable.motelo),
                new getResert("Tiwikuru","Lagartija",R.drawable.lagartija),
                new getResert("Waru Waru","Cangrejo",R.drawable.cangrejo),
                new getResert("Kururu","Sapo",R.drawable.sapo),
                new getResert("Tsukuri","Boa",R.drawable.boa),

                new getResert("Mui","Vibora",R.drawable.vibora),
                new getResert("Tarɨkaÿa","Taricaya",R.drawable.taricaya),
                new getResert("Mɨrɨti ura","Suri de aguaje",R.drawable.suri),
                new getResert("Ura","Gusano",R.drawable.gusano),
                new getResert("Tsatsɨwa","Hormiga",R.drawable.hormiga),

                new getResert("Churi","Pihuicho",R.drawable.pihuicho),
                new getResert("Arara","Guacamayo",R.drawable.guacamayo),
                new getResert("Uruma","Pato",R.drawable.pato),
                new getResert("Mainuma","Picaflor",R.drawable.picaflor),
                new getResert("Mɨru","Mosca",R.drawable.mosca),

                new getResert("Akaÿatsu","Acarahuazu",R.drawable.acarahuazu),
                new getResert("Tsuri","Zungaro",R.drawable.zungaro),
                new getResert("Tapaka","Palometa",R.drawable.palometa),
                new getResert("Ina","Carachama",R.drawable.carachama),
                new getResert("Iwatsu","Paiche",R.drawable.paiche),

                new getResert("Kirimata","Boquichico",R.drawable.boquichico)
        };

        // The adapter receives the whole array and supplies the grid's cells, so the positions
        // passed to onItemClick are indices into this array.
        AdaptadorResert pa = new AdaptadorResert(Animales.this,temData);
        lista.setAdapter(pa);

        // Up to 8 clips can sound at once on the music audio stream, so quick repeated taps
        // overlap instead of cutting each other off until that limit is reached.
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC,0);

        // load returns an ID at once while decoding continues in the background, so a tap right
        // after the screen opens can reach play before its clip is ready and give no sound. Each
        // line loads the raw file for the array entry at the same index; for example, son22 comes
        // from surideaguaje for Suri de aguaje at index 22.
        son = sp.load(this,R.raw.caballo,1);
        son1 = sp.load(this,R.raw.chancho,1);
        son2 = sp.load(this,R.raw.venado,1);
        son3 = sp.load(this,R.raw.gato,1);
        son4 = sp.load(this,R.raw.perro,1);
        son5 = sp.load(this,R.raw.tigre,1);
        son6 = sp.load(this,R.raw.osohormiguero,1);
        son7 = sp.load(this,R.raw.mono,1);
        son8 = sp.load(this,R.raw.sachavaca,1);
        son9 = sp.load(this,R.raw.majas,1);
        son10 = sp.load(this,R.raw.sajino,1);
        son11 = sp.load(this,R.raw.huangana,1);
        son12 = sp.load(this,R.raw.anuje,1);
        son13 = sp.load(this,R.raw.nutria,1);
        son14 = sp.load(this,R.raw.pelejo,1);
        son15 = sp.load(this,R.raw.motelo,1);
        son16 = sp.load(this,R.raw.lagartija,1);
        son17 = sp.load(this,R.raw.cangrejo,1);
        son18 = sp.load(this,R.raw.sapo,1);
        son19 = sp.load(this,R.raw.boa,1);
        son20 = sp.load(this,R.raw.vibora,1);
        son21 = sp.load(this,R.raw.taricaya,1);
        son22 = sp.load(this,R.raw.surideaguaje,1);
        son23 = sp.load(this,R.raw.gusano,1);
        son24 = sp.load(this,R.raw.hormiga,1);
        son25 = sp.load(this,R.raw.pihuicho,1);
        son26 = sp.load(this,R.raw.guacamayo,1);
        son27 = sp.load(this,R.raw.pato,1);
        son28 = sp.load(this,R.raw.picaflor,1);
        son29 = sp.load(this,R.raw.mosca,1);
        son30 = sp.load(this,R.raw.acarahuasu,1);
        son31 = sp.load(this,R.raw.zungaro,1);
        son32 = sp.load(this,R.raw.palometa,1);
        son33 = sp.load(this,R.raw.carachama,1);
        son34 = sp.load(this,R.raw.paiche,1);
        son35 = sp.load(this,R.raw.boquichico,1);

        // i is the index of the tapped grid cell; a value with no matching case plays nothing.
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping the fifth cell gives i = 4, which plays son4, the clip loaded
                // from R.raw.perro for the Perro entry.
                switch (i){
                    // Arguments: full left and right volume, priority 0, loop 0 so the clip plays
                    // once, and rate 1 for normal speed.
                    case 0:{sp.play(son,1,1,0,0,1);}break;
                    case 1:{sp.play(son1,1,1,0,0,1);}break;
                    case 2:{sp.play(son2,1,1,0,0,1);}break;
                    case 3:{sp.play(son3,1,1,0,0,1);}break;
                    case 4:{sp.play(son4,1,1,0,0,1);}break;
                    case 5:{sp.play(son5,1,1,0,0,1);}break;
                    case 6:{sp.play(son6,1,1,0,0,1);}break;
                    case 7:{sp.play(son7,1,1,0,0,1);}break;
                    case 8:{sp.play(son8,1,1,0,0,1);}break;
                    case 9:{sp.play(son9,1,1,0,0,1);}break;
                    case 10:{sp.play(son10,1,1,0,0,1);}break;
                    case 11:{sp.play(son11,1,1,0,0,1);}break;
                    case 12:{sp.play(son12,1,1,0,0,1);}break;
                    case 13:{sp.play(son13,1,1,0,0,1);}break;
                    case 14:{sp.play(son14,1,1,0,0,1);}break;
                    case 15:{sp.play(son15,1,1,0,0,1);}break;
                    case 16:{sp.play(son16,1,1,0,0,1);}break;
                    case 17:{sp.play(son17,1,1,0,0,1);}break;
                    case 18:{sp.play(son18,1,1,0,0,1);}break;
                    case 19:{sp.play(son19,1,1,0,0,1);}break;
                    case 20:{sp.play(son20,1,1,0,0,1);}break;
                    case 21:{sp.play(son21,1,1,0,0,1);}break;
                    case 22:{sp.play(son22,1,1,0,0,1);}break;
                    case 23:{sp.play(son23,1,1,0,0,1);}break;
                    case 24:{sp.play(son24,1,1,0,0,1);}break;
                    case 25:{sp.play(son25,1,1,0,0,1);}break;
                    case 26:{sp.play(son26,1,1,0,0,1);}break;
                    case 27:{sp.play(son27,1,1,0,0,1);}break;
                    case 28:{sp.play(son28,1,1,0,0,1);}break;
                    case 29:{sp.play(son29,1,1,0,0,1);}break;
                    case 30:{sp.play(son30,1,1,0,0,1);}break;
                    case 31:{sp.play(son31,1,1,0,0,1);}break;
                    case 32:{sp.play(son32,1,1,0,0,1);}break;
                    case 33:{sp.play(son33,1,1,0,0,1);}break;
                    case 34:{sp.play(son34,1,1,0,0,1);}break;
                    case 35:{sp.play(son35,1,1,0,0,1);}break;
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
