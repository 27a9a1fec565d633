/*
 * Builds a message from the tag prefix and the fragment's toString, then always throws
 * IllegalStateException; it never returns normally.
 */
package android;

import androidx.fragment.app.Fragment;

public final class FragmentAttachGuard {
    public static void throwIfAttached(String tag, Fragment fragment) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        throw new IllegalStateException(sb.toString());
    }
}
