package android;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Joins parts into text with a fixed separator placed only between parts. For example, on(", ")
 * over [a, b, c] gives "a, b, c".
 */
public class Joiner {
    public final String separator;

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    public Joiner(String separator) {
        this.separator = (String) Preconditions.checkNotNull(separator);
    }

    public Joiner(Joiner prototype) {
        this.separator = prototype.separator;
    }

    public static String separatorOf(Joiner joiner) {
        return joiner.separator;
    }

    /**
     * An empty iterator appends nothing, and a single part gets no separator. A null part throws
     * NullPointerException unless useForNull was applied.
     */
    public Appendable appendTo(Appendable appendable, Iterator<?> parts) throws IOException {
        Preconditions.checkNotNull(appendable);
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()) {
                appendable.append(this.separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    public final StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
        return appendToBuilder(builder, parts.iterator());
    }

    /**
     * CharSequence parts are appended as they are; any other part goes through toString.
     */
    public CharSequence toCharSequence(Object part) {
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    public final String join(Iterable<?> parts) {
        return join(parts.iterator());
    }

    public final String join(Iterator<?> parts) {
        return appendToBuilder(new StringBuilder(), parts).toString();
    }

    /**
     * StringBuilder.append never throws IOException, so the catch is unreachable in practice.
     */
    public final StringBuilder appendToBuilder(StringBuilder builder, Iterator<?> parts) {
        try {
            appendTo(builder, parts);
            return builder;
        } catch (IOException impossible) {
            AssertionHelper.throwAssertionError(impossible);
            return null;
        }
    }

    /**
     * Arrays.asList wraps the array without copying, so parts are joined in array order.
     */
    public final String join(Object[] parts) {
        return join(Arrays.asList(parts));
    }

    /**
     * Returns a copy with the same separator that writes nullText for null parts. For example,
     * with "," and "-", [a, null] gives "a,-". Calling useForNull again on the copy throws
     * UnsupportedOperationException.
     */
    public Joiner useForNull(final String nullText) {
        Preconditions.checkNotNull(nullText);
        return new Joiner(this) {
            @Override
            public Joiner useForNull(String nullText2) {
                throw new UnsupportedOperationException("already specified useForNull");
            }

            @Override
            public CharSequence toCharSequence(Object part) {
                return part == null ? nullText : Joiner.this.toCharSequence(part);
            }
        };
    }

    public MapJoiner withKeyValueSeparator(String keyValueSeparator) {
        return new MapJoiner(this, keyValueSeparator);
    }

    /**
     * Joins entries as key, keyValueSeparator, value, with the joiner's separator between entries.
     * For example, on("&") with "=" over entries a=1 then b=2 gives "a=1&b=2".
     */
    public static final class MapJoiner {
        public final Joiner joiner;
        public final String keyValueSeparator;

        public MapJoiner(Joiner joiner, String keyValueSeparator) {
            this.joiner = joiner;
            this.keyValueSeparator = (String) Preconditions.checkNotNull(keyValueSeparator);
        }

        public StringBuilder appendTo(StringBuilder builder, Iterable<? extends Map.Entry<?, ?>> entries) {
            return appendTo(builder, entries.iterator());
        }

        public StringBuilder appendTo(StringBuilder builder, Iterator<? extends Map.Entry<?, ?>> parts) {
            try {
                appendTo((Appendable) builder, parts);
                return builder;
            } catch (IOException impossible) {
                AssertionHelper.throwAssertionError(impossible);
                return null;
            }
        }

        public Appendable appendTo(Appendable appendable, Iterator<? extends Map.Entry<?, ?>> parts) throws IOException {
            Preconditions.checkNotNull(appendable);
            if (parts.hasNext()) {
                Map.Entry<?, ?> entry = parts.next();
                // Keys and values go through the joiner's toCharSequence, so null keys and values
                // follow the useForNull setting.
                appendable.append(this.joiner.toCharSequence(entry.getKey()));
                appendable.append(this.keyValueSeparator);
                appendable.append(this.joiner.toCharSequence(entry.getValue()));
                while (parts.hasNext()) {
                    appendable.append(Joiner.separatorOf(this.joiner));
                    Map.Entry<?, ?> e = parts.next();
                    appendable.append(this.joiner.toCharSequence(e.getKey()));
                    appendable.append(this.keyValueSeparator);
                    appendable.append(this.joiner.toCharSequence(e.getValue()));
                }
            }
            return appendable;
        }
    }
}
