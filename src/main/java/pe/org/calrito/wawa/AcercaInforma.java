package pe.org.calrito.wawa;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen: what the app teaches and how its menus are used.
 */
public class AcercaInforma extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acerca_informa);
    }
}
