/*
 * Shows eight nature words (sun, moon, earth, water, stone, air, dawn and dusk) in a grid, each
 * pairing two names with a picture, and plays a clip for the tapped cell. onCreate fills the grid
 * through AdaptadorResert and loads one clip per entry into a SoundPool, keeping the IDs in son to
 * son7. It then installs a listener that plays the ID at the tapped index. The array, the loads
 * and the switch cases must keep the same order, and onDestroy releases the pool.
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

public class Constelaciones extends Activity {

    GridView listaconstelacion;
    /**
     * IDs from SoundPool.load for indices 0 to 7. They are set in onCreate before any tap can
     * reach them.
     */
    int son = 0, son1 = 0, son2 = 0, son3 = 0, son4 = 0, son5 = 0, son6 = 0, son7 = 0;
    SoundPool sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);

        listaconstelacion = (GridView) findViewById(R.id.lvheader);

        TextView txtconstelacion = (TextView) findViewById(R.id.textView11);
        txtconstelacion.setText("Las Constelaciones");

        // Back starts MainActivity with a new Intent rather than calling finish() on this screen.
        ImageButton btnatraslis = (ImageButton) findViewById(R.id.atras);
        btnatraslis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Constelaciones.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Index order: Sol is 0 and Anochecer is 7. The loads and switch cases below follow this
        // order.
        getResert[] temData = new getResert[]{
                new getResert("Kuarachi","Sol",R.drawable.sol),
                new getResert("Ÿatsɨ","Luna",R.drawable.luna),
                new getResert("Tuÿuka","Tierra",R.drawable.tierra),
                new getResert("Uni","Agua",R.drawable.agua),
                new getResert("Itaki","Piedra",R.drawable.piedra),
                new getResert("ɨwɨtu","Aire",R.drawable.aire),
                new getResert("Kanatari","Amanecer",R.drawable.amanecer),
                new getResert("ɨpɨtuniutsupuka","Anochecer",R.drawable.anochecer)
        };

        AdaptadorResert pa = new AdaptadorResert(Constelaciones.this,temData);
        listaconstelacion.setAdapter(pa);

        // Up to 8 simultaneous streams, the same as the number of clips, so all eight could sound
        // together.
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC,0);

        son = sp.load(this,R.raw.sol,1);
        son1 = sp.load(this,R.raw.luna,1);
        son2 = sp.load(this,R.raw.tierra,1);
        son3 = sp.load(this,R.raw.agua,1);
        // The Piedra clip comes from the raw resource named pidra, at index 4 like its array
        // entry.
        son4 = sp.load(this,R.raw.pidra,1);
        son5 = sp.load(this,R.raw.aire,1);
        son6 = sp.load(this,R.raw.amanecer,1);
        son7 = sp.load(this,R.raw.anochecer,1);

        listaconstelacion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping the last cell gives i = 7 and plays son7 from R.raw.anochecer.
                // A tap before that clip finishes loading makes play return without sound.
                switch (i){
                    case 0:{sp.play(son,1,1,0,0,1);}break;
                    case 1:{sp.play(son1,1,1,0,0,1);}break;
                    case 2:{sp.play(son2,1,1,0,0,1);}break;
                    case 3:{sp.play(son3,1,1,0,0,1);}break;
                    case 4:{sp.play(son4,1,1,0,0,1);}break;
                    case 5:{sp.play(son5,1,1,0,0,1);}break;
                    case 6:{sp.play(son6,1,1,0,0,1);}break;
                    case 7:{sp.play(son7,1,1,0,0,1);}break;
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
