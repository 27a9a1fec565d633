package android;

import android.media.MediaParser;

public abstract class MediaParserUtils {
    public static long getInputLength(MediaParser.InputReader reader) {
        // Returns the reader's reported total length, or -1 when unknown.
        return reader.getLength();
    }
}
