package android;

import android.content.Context;
import android.widget.Toast;

/** A short message at the bottom of the screen. */
public class vf0 {
    public final Context context;
    public final String text;

    public vf0(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void show() {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
