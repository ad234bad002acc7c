/*
 * Podcast screen. On creation it starts a background SOAP call to ListarAudios. When the reply
 * arrives, it fills the grid with one entry per audio, showing the title over the author with a
 * play icon. The reply array is kept in a field so the item-click listener can read the tapped
 * audio's path, title and author and pass them to Reproducir2 as extras. The back button starts
 * MainActivityPri rather than finishing this screen.
 */
package pe.org.calrito.wawa.Poscast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.org.calrito.wawa.Adaptador.AdaptadorResert;
import pe.org.calrito.wawa.Contenidos.Reproducir2;
import pe.org.calrito.wawa.Lista.getResert;
import pe.org.calrito.wawa.MainActivityPri;
import pe.org.calrito.wawa.R;
import pe.org.calrito.wawa.TareaAsincrona;
import pe.org.calrito.wawa.soap.SoapExecutor;

/**
 * Podcast list. The SOAP service lists the audios; a tap opens the player on that audio.
 */
public class ReproducirSonidos extends Activity {
    /**
     * Grid of the header layout; it gets its adapter only in onPostExecute.
     */
    GridView lista;
    /**
     * The "audios" array of the last reply, in grid order; null until it arrives.
     */
    JSONArray audios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        ImageButton button = (ImageButton) findViewById(R.id.atras);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReproducirSonidos.this, MainActivityPri.class);
                startActivity(intent);
            }
        });
        TextView txt = (TextView) findViewById(R.id.textView11);
        txt.setText("Audios Poscast");

        lista = (GridView) findViewById(R.id.lvheader);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes audios directly because the adapter was built from that array
                // in the same order. Taps can only happen once the adapter is set, which is after
                // audios was assigned.
                JSONObject audio = audios.optJSONObject(i);
                Intent intent = new Intent(ReproducirSonidos.this, Reproducir2.class);
                intent.putExtra("ruta", audio.optString("ruta"));
                intent.putExtra("titulo", audio.optString("titulo"));
                intent.putExtra("autor", audio.optString("autor"));
                startActivity(intent);
            }
        });

        // The call blocks until the service answers, so it runs off the UI thread.
        TareaAsincrona listar = new TareaAsincrona(this, 0) {
            @Override
            protected Object doInBackground(String... args) {
                return new SoapExecutor("ListarAudios").Execute();
            }

            @Override
            protected void onPostExecute(Object o) {
                // Null when the service did not answer or its reply was not the expected JSON.
                if (o == null) {
                    Toast.makeText(ReproducirSonidos.this, "No se pudo obtener la lista de audios", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cast assumes SoapExecutor returns a JSONArray on success; any other non-null
                // result would throw ClassCastException.
                audios = (JSONArray) o;
                // One entry per audio. An empty array gives an adapter with no entries, not the
                // Toast.
                getResert[] datos = new getResert[audios.length()];
                for (int i = 0; i < datos.length; i++) {
                    JSONObject audio = audios.optJSONObject(i);
                    // The author goes into the translation slot, so AdaptadorResert shows it as
                    // the second text. Every entry uses the same play drawable.
                    datos[i] = new getResert(audio.optString("titulo"), audio.optString("autor"), R.drawable.utilidad_sonido_play);
                }
                lista.setAdapter(new AdaptadorResert(ReproducirSonidos.this, datos));
            }
        };
        // Started last, once the grid and its click listener are ready; doInBackground ignores its
        // arguments, so none are passed.
        listar.execute();
    }
}
