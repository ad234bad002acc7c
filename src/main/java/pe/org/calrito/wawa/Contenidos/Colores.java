/*
 * Shows ten colours in a grid, each entry pairing two names with a picture, and plays a sound clip
 * when a cell is tapped. onCreate fills the grid through AdaptadorResert, loads one clip per entry
 * into a SoundPool and stores the IDs in son to son9. The click listener plays the ID whose index
 * matches the tapped position. Array order, load order and switch cases must stay aligned, and
 * onDestroy frees the pool.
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

public class Colores extends Activity {
    GridView lista;
    TextView txt;
    ImageButton button;
    /**
     * son holds the ID for index 0 (Amarillo) and sonN the ID for index N, up to son9 for Verde
     * claro. All of them are assigned in onCreate before the listener exists.
     */
    int son = 0,son1 = 0,son2 = 0,son3 = 0,son4 = 0,son5 = 0,son6 = 0,son7 = 0,son8 = 0,son9 = 0;
    SoundPool sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the header layout with the other screens. No toolbar is set as the action bar,
        // because this class extends plain Activity.
        setContentView(R.layout.header);

        button = (ImageButton)findViewById(R.id.atras);
        // Back starts MainActivity with a new Intent rather than calling finish() on this screen.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Colores.this,MainActivity.class);
                startActivity(intent);
            }
        });
        txt = (TextView)findViewById(R.id.textView11);
        txt.setText("Los Colores");

        lista=(GridView)findViewById(R.id.lvheader);
        // Ten entries, indices 0 to 9; the clip loads and switch cases below follow this same
        // order.
        getResert[] temData = new getResert[]{
                new getResert("Ëyun","Amarillo",R.drawable.amarillo),
                new getResert("Tini","Blanco",R.drawable.blanco),
                new getResert("Tsuni","Negro",R.drawable.negro),
                new getResert("Tsënëpukan","Azul, azul marino",R.drawable.azul),
                new getResert("Karakuaratsan","Morado",R.drawable.morado),
                new getResert("Tuÿurukan","Rojo",R.drawable.rojo),
                new getResert("Pɨtani watsun","Anaranjado",R.drawable.anaranjado),
                new getResert("Tiwɨÿun","Rosado",R.drawable.rosado),
                new getResert("ɨkɨratan","Verde",R.drawable.verde),
                new getResert("Tiwɨtsuɨkɨratan","Verde claro",R.drawable.verdeclaro)
        };

        AdaptadorResert pa = new AdaptadorResert(Colores.this,temData);
        lista.setAdapter(pa);

        // Up to 8 clips may sound at once on the music audio stream.
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC,0);

        // Loading is asynchronous, so a tap before a clip has finished decoding plays nothing.
        son = sp.load(this,R.raw.amarillo,1);
        son1 = sp.load(this,R.raw.blanco,1);
        son2 = sp.load(this,R.raw.negro,1);
        son3 = sp.load(this,R.raw.azul,1);
        son4 = sp.load(this,R.raw.morado,1);
        son5 = sp.load(this,R.raw.rojo,1);
        son6 = sp.load(this,R.raw.anaranjado,1);
        son7 = sp.load(this,R.raw.rosado,1);
        son8 = sp.load(this,R.raw.verde,1);
        son9 = sp.load(this,R.raw.verdeclaro,1);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: the fourth cell gives i = 3 and plays son3, loaded from R.raw.azul for
                // the Azul entry. Positions above 9 match no case.
                switch (i){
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
