/*
 * Acts as the app's start menu: on creation it starts an ExecutorBitacora for this package, sets
 * the toolbar as the action bar, and wires four tappable layouts to open the learning screen, the
 * podcast player, an about screen and a credits screen. The podcast entry checks connectivity
 * first and shows a toast when it cannot go ahead. The back key is intercepted to ask for
 * confirmation before leaving to the home screen.
 */
package pe.org.calrito.wawa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import pe.org.calrito.wawa.Poscast.ReproducirSonidos;
import pe.org.calrito.wawa.bitacora.ExecutorBitacora;

public class MainActivityPri extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_pri);

        // Runs every time onCreate runs, including when the activity is recreated, and before any
        // view is looked up.
        new ExecutorBitacora(this, getPackageName()).Start();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RelativeLayout botonAprende = (RelativeLayout) findViewById(R.id.aprendequ);
        botonAprende.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityPri.this, MainActivity.class);
                startActivity(intent);

            }
        });

        RelativeLayout botonPoscast = (RelativeLayout)findViewById(R.id.sonidoposs);
        botonPoscast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Conectar decides the outer branch: with no connected active network the
                // connection toast is shown and no screen opens.
                if(Conectar() == true){
                    if(isOnlineNet() == false){
                        Intent intent = new Intent(MainActivityPri.this, ReproducirSonidos.class);
                        startActivity(intent);
                    }else{

                        Toast.makeText(MainActivityPri.this, "Usted No cuenta con Datos", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(MainActivityPri.this, "Compruebe su conexion a internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

        RelativeLayout botonAcerca = (RelativeLayout)findViewById(R.id.indpacerca);
        botonAcerca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityPri.this, AcercaInforma.class);
                startActivity(intent);

            }
        });

        RelativeLayout botonCreditos = (RelativeLayout)findViewById(R.id.acercaaa);
        botonCreditos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivityPri.this, Creditos2.class);
                startActivity(intent);

            }
        });

    }

    // boton fisico salir
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Returning true below consumes the back key, so the activity closes only if the user
        // confirms; Cancel has no listener and just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage("¿Estás seguro que deseas salir?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // finish removes this menu first, then the home intent brings up the
                            // launcher rather than whatever activity lies beneath this one.
                            finish();
                            // Volvemos a la pantalla de inicio del sistema.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }).show();
            return true;
        }else return super.onKeyDown(keyCode, event);
    }
    /**
     * Reports whether the system has an active network that is connected; getActiveNetworkInfo
     * returns null when there is no default network, so the null check comes first. Being
     * connected does not mean a server can be reached.
     */
    public boolean Conectar(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {

            return true;
        } else {
            return false;
        }

    }


    public Boolean isOnlineNet(){
        Boolean valor;
        try {
            Process p = Runtime.getRuntime().exec("www.google.es");
            int val = p.waitFor();
            valor = (val == 0);
        } catch (Exception e) {
            e.printStackTrace();
            valor = false;
        }
        return valor;

    }


}
