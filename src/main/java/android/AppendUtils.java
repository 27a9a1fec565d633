/*
 * Helpers that append character data to any Appendable and return it for chaining; each method
 * dereferences its required arguments up front with getClass(), so a null there fails with
 * NullPointerException before anything is written.
 */
package android;

import java.io.IOException;

public abstract class AppendUtils {
    public static final <T extends Appendable> T append(T t, CharSequence... value) throws IOException {
        t.getClass();
        value.getClass();
        for (CharSequence element : value) {
            t.append(element);
        }
        return t;
    }

    /**
     * A non-null transform's result is cast to CharSequence and appended. Otherwise a null or a
     * CharSequence goes through append(CharSequence), which writes "null" for null; a Character is
     * written as a single char; anything else is written through toString().
     */
    public static <T> void appendElement(Appendable buffer, T element, BooleanCallback transform) throws IOException {
        buffer.getClass();
        if (transform != null) {
            buffer.append((CharSequence) transform.invoke(element));
            return;
        }
        boolean isCharSequence = element == null || (element instanceof CharSequence);
        if (isCharSequence) {
            buffer.append((CharSequence) element);
        } else if (element instanceof Character) {
            buffer.append(((Character) element).charValue());
        } else {
            buffer.append(element.toString());
        }
    }

    public static final <T extends Appendable> T appendRange(T t, CharSequence $this$appendRange, int startIndex, int endIndex) throws IOException {
        t.getClass();
        $this$appendRange.getClass();
        Appendable appendable = t.append($this$appendRange, startIndex, endIndex);
        appendable.getClass();
        return (T) appendable;
    }
}
