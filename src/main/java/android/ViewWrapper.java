/*
 * Holds a public View field; the static getView reads it and throws NullPointerException for a
 * null wrapper.
 */
package android;

import android.view.View;

public class ViewWrapper {

    public static View getView(ViewWrapper wrapper) {
        return wrapper.view;
    }

    public View view;

}
