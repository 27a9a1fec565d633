package android;

import com.umeng.analytics.pro.dc;
import com.umeng.analytics.pro.ec;

public final class ThrowHelper8 {
    /**
     * Always throws ec, with the prefix followed by value's text as the message.
     */
    public static void throwWithMessage(String prefix, dc value) throws ec {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append((Object) value.toString());
        throw new ec(sb.toString());
    }
}
