package android;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionFactory {
    /**
     * Creates a new RemoteAction.
     * @param icon The icon that represents this action.
     * @param title The title that represents this action.
     * @param contentDescription The content description for the action.
     * @param intent The intent to be launched when the action is invoked.
     */
    public static RemoteAction createRemoteAction(Icon icon,
            CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        // RemoteAction exists only from API 26, so callers must check the SDK level first.
        return new RemoteAction(icon, title, contentDescription, intent);
    }

}
