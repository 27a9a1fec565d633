/*
 * Always throws Fragment.InstantiationException with message "Unable to instantiate fragment "
 * plus name and fragment, keeping name2 as cause.
 */
package android;

import androidx.fragment.app.Fragment;

public final class FragmentChecker {

    public static void throwFragmentError(Object name, Object fragment, Exception name2) {
        throw new Fragment.InstantiationException(new StringBuilder().append("Unable to instantiate fragment ").append(name).append(fragment).toString(), name2);
    }
}
