/*
 * Always throws an f whose message is the string with the object's text appended.
 */
package android;

import com.sigmob.sdk.mraid.f;

public final class ThrowHelper2 {
    public static void throwFormatted(String string, Object object) throws f {
        throw new f(new StringBuilder(string).append(object).toString());
    }
}
