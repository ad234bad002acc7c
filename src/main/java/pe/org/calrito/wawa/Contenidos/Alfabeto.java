/*
 * Shows an alphabet screen with two tabs, vowels and the full alphabet, where tapping a letter
 * plays its sound. onCreate builds the tabs, makes the activity the click listener of every letter
 * view, and loads the audio clips into four SoundPools whose sample IDs are kept in fields.
 * onClick maps the tapped view's ID to the pool and sample ID stored for it, and onDestroy
 * releases all four pools. The back button in the layout starts MainActivity.
 */
package pe.org.calrito.wawa.Contenidos;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import pe.org.calrito.wawa.MainActivity;
import pe.org.calrito.wawa.R;

public class Alfabeto extends Activity implements View.OnClickListener {
    ImageButton button;
    TextView txt;
    TabHost tabs;
    /**
     * sp holds the vowel tab's five clips, while sp1, sp2 and sp3 split the alphabet tab's
     * eighteen clips seven, five and six ways. A sample ID is only valid in the pool that returned
     * it, so each ID field must be played through its own pool.
     */
    SoundPool sp, sp1, sp2, sp3;
    /**
     * son1 to son5 hold the sp sample IDs for btnA, btnE, btnI, btnisp1 and btnU, in that order.
     */
    int son1=0, son2=0, son3=0, son4=0, son5= 0;
    /**
     * so1 to so7 come from sp1, so8 to so12 from sp2 and so13 to so18 from sp3, and each number
     * matches the letra view number used in onClick.
     */
    int so1=0, so2=0, so3=0, so4=0, so5=0, so6=0, so7=0,
            so8=0,so9=0,so10=0,so11=0,so12=0,so13=0,
            so14=0,so15=0,so16=0,so17=0,so18=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alfabeto);
        button = (ImageButton) findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Opens MainActivity with a plain intent; this activity is not finished here, so
                // it stays on the back stack.
                Intent intent = new Intent(Alfabeto.this,MainActivity.class);
                startActivity(intent);
            }
        });

        txt=(TextView)findViewById(R.id.titulonuev);
        txt.setText("El Alfabeto");

        //tabulador
        tabs=(TabHost)findViewById(R.id.thTabH);
        // setup must run before addTab because the TabHost is found by ID rather than hosted by a
        // TabActivity.
        tabs.setup();

        // Each tab's content is a view already in the layout, tab1 for vowels and tab2 for the
        // alphabet; tabs appear in addTab order, so the vowels tab comes first.
        TabHost.TabSpec spec=tabs.newTabSpec("tag1");
        spec.setIndicator("LAS VOCALES");
        spec.setContent(R.id.tab1);
        tabs.addTab(spec);

        spec=tabs.newTabSpec("tag2");
        spec.setIndicator("EL ALFABETO");
        spec.setContent(R.id.tab2);
        tabs.addTab(spec);

        // This local shadows the title field txt; every letter view shares the activity as its
        // listener, and onClick tells them apart by view ID.
        TextView txt = (TextView) findViewById(R.id.btnA);
        txt.setOnClickListener(this);
        TextView txte = (TextView) findViewById(R.id.btnE);
        txte.setOnClickListener(this);
        TextView texti = (TextView) findViewById(R.id.btnI);
        texti.setOnClickListener(this);
        TextView txtisp1 = (TextView) findViewById(R.id.btnisp1);
        txtisp1.setOnClickListener(this);
        TextView txtu = (TextView) findViewById(R.id.btnU);
        txtu.setOnClickListener(this);
        TextView txtx =(TextView) findViewById(R.id.letra1);
        txtx.setOnClickListener(this);
        TextView txt2 =(TextView) findViewById(R.id.letra2);
        txt2.setOnClickListener(this);
        TextView txt3 =(TextView) findViewById(R.id.letra3);
        txt3.setOnClickListener(this);
        TextView txt4 =(TextView) findViewById(R.id.letra4);
        txt4.setOnClickListener(this);
        TextView txt5 =(TextView) findViewById(R.id.letra5);
        txt5.setOnClickListener(this);
        TextView txt6 =(TextView) findViewById(R.id.letra6);
        txt6.setOnClickListener(this);
        TextView txt7 = (TextView) findViewById(R.id.letra7);
        txt7.setOnClickListener(this);
        TextView txt8 =(TextView) findViewById(R.id.letra8);
        txt8.setOnClickListener(this);
        TextView txt9 =(TextView) findViewById(R.id.letra9);
        txt9.setOnClickListener(this);
        TextView txt10 =(TextView) findViewById(R.id.letra10);
        txt10.setOnClickListener(this);
        TextView txt11 =(TextView) findViewById(R.id.letra11);
        txt11.setOnClickListener(this);
        TextView txt12 =(TextView) findViewById(R.id.letra12);
        txt12.setOnClickListener(this);
        TextView txt13 =(TextView) findViewById(R.id.letra13);
        txt13.setOnClickListener(this);
        TextView txt14 =(TextView) findViewById(R.id.letra14);
        txt14.setOnClickListener(this);
        TextView txt15 =(TextView) findViewById(R.id.letra15);
        txt15.setOnClickListener(this);
        TextView txt16 =(TextView) findViewById(R.id.letra16);
        txt16.setOnClickListener(this);
        TextView txt17 =(TextView) findViewById(R.id.letra17);
        txt17.setOnClickListener(this);
        TextView txt18 =(TextView) findViewById(R.id.letra18);
        txt18.setOnClickListener(this);
        //uno
        sp = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
        son1 = sp.load(this,R.raw.a,1);
        son2 = sp.load(this,R.raw.e,1);
        son3 = sp.load(this,R.raw.i,1);
        son4 = sp.load(this,R.raw.isp1,1);
        son5 = sp.load(this,R.raw.u,1);
        //dos
        sp1 = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
        // a, e, i and isp1 are loaded again here, and u again in sp3, separately from the copies
        // already held by sp.
        so1 = sp1.load(this,R.raw.a,1);
        so2 = sp1.load(this,R.raw.ch,1);
        so3 = sp1.load(this,R.raw.e,1);
        so4 = sp1.load(this,R.raw.g,1);
        so5 = sp1.load(this,R.raw.i,1);
        so6 = sp1.load(this,R.raw.isp1,1);
        so7 = sp1.load(this,R.raw.k,1);
        //tres
        sp2 = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
        so8= sp2.load(this,R.raw.m,1);
        so9 = sp2.load(this,R.raw.n,1);
        so10 = sp2.load(this,R.raw.p,1);
        so11 = sp2.load(this,R.raw.r,1);
        so12= sp2.load(this,R.raw.sh,1);
//cuatro
        sp3 = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
        so13= sp3.load(this,R.raw.t,1);
        so14 = sp3.load(this,R.raw.ts,1);
        so15 = sp3.load(this,R.raw.u,1);
        so16 = sp3.load(this,R.raw.w,1);
        so17 = sp3.load(this,R.raw.y,1);
        so18 = sp3.load(this,R.raw.yes,1);
    }

    @Override
    public void onClick(View v) {
        // Example: tapping letra9 plays so9 through sp2, which was loaded from R.raw.n. play uses
        // full left and right volume, priority 0, no loop and normal rate. IDs not listed match no
        // case and play nothing.
        switch (v.getId()) {
            case R.id.btnA:
                sp.play(son1, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.btnE:
                sp.play(son2, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.btnI:
                sp.play(son3, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.btnisp1:
                sp.play(son4, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.btnU:
                sp.play(son5, 1f, 1f, 0, 0, 1f);
                break;

            case R.id.letra1:
                sp1.play(so1, 1f, 1f, 0, 0, 1f);
                break;
          case R.id.letra2:
                sp1.play(so2, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra3:
                sp1.play(so3, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra4:
                sp1.play(so4, 1f, 1f, 0, 0, 1f);
                break;
           case R.id.letra5:
               sp1.play(so5, 1f, 1f, 0, 0, 1f);
               break;
            case R.id.letra6:
                sp1.play(so6, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra7:
                sp1.play(so7, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra8:
                sp2.play(so8, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra9:
                sp2.play(so9, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra10:
                sp2.play(so10, 1f, 1f, 0, 0, 1f);
                break;
             case R.id.letra11:
                sp2.play(so11, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra12:
                 sp2.play(so12, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra13:
                 sp3.play(so13, 1f, 1f, 0, 0, 1f);
                break;
             case R.id.letra14:
                 sp3.play(so14, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra15:
                sp3.play(so15, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra16:
                 sp3.play(so16, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra17:
                 sp3.play(so17, 1f, 1f, 0, 0, 1f);
                break;
            case R.id.letra18:
                 sp3.play(so18, 1f, 1f, 0, 0, 1f);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each visit loads its sounds into four new pools, so this one frees their samples.
        sp.release();
        sp1.release();
        sp2.release();
        sp3.release();
    }
}
