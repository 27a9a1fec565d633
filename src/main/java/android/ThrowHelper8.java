package android;

import com.umeng.analytics.pro.bw;
import com.umeng.analytics.pro.ef;

public final class ThrowHelper8 {
    /**
     * Always throws ef, with the prefix followed by value's text as the message.
     */
    public static void throwWithMessage(String prefix, bw value) throws ef {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append((Object) value.toString());
        throw new ef(sb.toString());
    }
}
