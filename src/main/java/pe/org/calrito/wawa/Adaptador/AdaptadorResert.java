/*
 * Adapts an array of getResert items for a list: each row is inflated from adaptador_row and
 * filled with the item's name, its getTraducion text and its image resource, all read from the
 * same array handed to the ArrayAdapter constructor.
 */
package pe.org.calrito.wawa.Adaptador;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pe.org.calrito.wawa.Lista.getResert;
import pe.org.calrito.wawa.R;

public class AdaptadorResert extends ArrayAdapter{

    getResert [] datos;
    Activity context;

    public AdaptadorResert(Activity contexto, getResert [] datos) {
        super(contexto, R.layout.adaptador_row, datos);

        this.datos = datos;
        this.context = contexto;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and position indexes datos directly, so it must
        // fall within the array passed to super.
        View item = context.getLayoutInflater().inflate(R.layout.adaptador_row, null);
        TextView nombre = (TextView) item.findViewById(R.id.texta1);
        nombre.setText(datos[position].getNombre());
        TextView nombret = (TextView) item.findViewById(R.id.texta2);
        nombret.setText(datos[position].getTraducion());
        ImageView imgImagen = (ImageView) item.findViewById(R.id.ImagenView);
        imgImagen.setImageResource(datos[position].getImg());

        return (item);
    }
}
