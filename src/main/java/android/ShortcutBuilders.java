package android;

import android.content.Context;
import android.content.pm.ShortcutInfo;

/**
 * Thin factory for shortcut builders. ShortcutInfo.Builder requires API level 25 or higher.
 */
public abstract class ShortcutBuilders {
   public static ShortcutInfo.Builder newBuilder(Context context, String id) {
      return new ShortcutInfo.Builder(context, id);
   }
}
