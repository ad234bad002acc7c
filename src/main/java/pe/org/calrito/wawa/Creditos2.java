/*
 * Shows the credits: an Activity whose only work is to inflate the creditos layout.
 */
package pe.org.calrito.wawa;

import android.app.Activity;
import android.os.Bundle;

/**
 * Credits screen.
 */
public class Creditos2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditos);
    }
}
