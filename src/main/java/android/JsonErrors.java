/*
 * Throws a Gson JsonIOException whose message is the text followed by the value.
 */
package android;

import com.google.gson.JsonIOException;

public final class JsonErrors {
    public static void throwJsonIo(String s, Object i) {
        throw new JsonIOException(s.concat(String.valueOf(i)));
    }
}
