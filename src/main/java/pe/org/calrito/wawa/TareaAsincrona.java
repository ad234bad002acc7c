/*
 * Base AsyncTask that keeps one activity, shared by all instances through a static weak reference,
 * so Dismiss can close dialog idDialog on it while that activity still exists and is not
 * finishing. attach replaces that shared reference and deattach clears it; doInBackground does no
 * work and returns null.
 */
package pe.org.calrito.wawa;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class TareaAsincrona extends AsyncTask<String, Float, Object>{
    public static WeakReference ctx;
    public int idDialog = 1;

    public TareaAsincrona(int iddialog) {
        idDialog = iddialog;
    }

    public TareaAsincrona(Object contexto, int iddialog) {
        attach(contexto);
        idDialog = iddialog;
    }

    protected void onPreExecute() {
        Activity act = (Activity) ctx.get();
    }

    protected Object doInBackground(String... message) {
        return null;
    }

    protected void onCancelled() {
        super.onCancelled();
    }

    void Dismiss() {
        if (ctx != null && ctx.get() != null) {
            Activity act = (Activity) ctx.get();
            if (!act.isFinishing()) {
                act.dismissDialog(idDialog);
            }
        }

    }

    public static void attach(Object contexto) {
        ctx = new WeakReference(contexto);
    }

    public static void deattach() {
        ctx = null;
    }
}
