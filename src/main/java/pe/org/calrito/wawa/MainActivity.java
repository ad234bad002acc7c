/*
 * Learn menu that makes each of the nine tiles in activity_main start its vocabulary screen. Two
 * parallel static arrays pair tile view ids with Activity classes by index. onCreate walks them
 * once, after it inflates the layout and installs the toolbar as the action bar.
 */
package pe.org.calrito.wawa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import pe.org.calrito.wawa.Contenidos.Alfabeto;
import pe.org.calrito.wawa.Contenidos.Animales;
import pe.org.calrito.wawa.Contenidos.Colores;
import pe.org.calrito.wawa.Contenidos.Constelaciones;
import pe.org.calrito.wawa.Contenidos.Estaciones;
import pe.org.calrito.wawa.Contenidos.Expresiones;
import pe.org.calrito.wawa.Contenidos.Familia;
import pe.org.calrito.wawa.Contenidos.Frutas;
import pe.org.calrito.wawa.Contenidos.Numeros;

/**
 * Learn menu. Each tile opens one vocabulary screen.
 */
public class MainActivity extends AppCompatActivity {

    // The tile at each index of activity_main opens the screen at the same index.
    private static final int[] MOSAICOS = {R.id.btnalfabeto, R.id.btnnumeros, R.id.btncolores,
            R.id.btnfamilia, R.id.btnanimales, R.id.btnfrutas, R.id.btncuerpo,
            R.id.btnexpresiones, R.id.btnconstelaciones};
    /**
     * Must keep the same length and order as MOSAICOS, because the loop reads both with the same
     * i. A shorter array throws ArrayIndexOutOfBoundsException, and a reordered one sends a tile
     * to the wrong screen. The btncuerpo tile maps to Estaciones here.
     */
    private static final Class<?>[] PANTALLAS = {Alfabeto.class, Numeros.class, Colores.class,
            Familia.class, Animales.class, Frutas.class, Estaciones.class, Expresiones.class,
            Constelaciones.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        for (int i = 0; i < MOSAICOS.length; i++) {
            // Copied into a final local so that each anonymous listener captures its own class;
            // the changing loop variable cannot be captured.
            final Class<?> pantalla = PANTALLAS[i];
            // The cast assumes each tile in activity_main is a RelativeLayout. An id missing from
            // the layout gives null and a NullPointerException on the next line.
            RelativeLayout boton = (RelativeLayout) findViewById(MOSAICOS[i]);
            boton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(MainActivity.this, pantalla);
                    startActivity(intent);

                }
            });
        }
    }
}
