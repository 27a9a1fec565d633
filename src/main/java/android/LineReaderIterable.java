package android;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;

/**
 * An iterable that reads lines from a [BufferedReader].
 */
public final class LineReaderIterable implements ItemIterable {
    public final BufferedReader reader;

    /**
     * getClass() is a null check: a null reader throws NullPointerException here rather than on
     * the first read.
     */
    public LineReaderIterable(BufferedReader bufferedReader) {
        bufferedReader.getClass();
        this.reader = bufferedReader;
    }

    public static final BufferedReader getReader(LineReaderIterable iterable) {
        return iterable.reader;
    }

    @Override
    public Iterator iterator() {
        // Each iterator reads from the same shared reader, so a second iterator continues where
        // the first one stopped instead of starting again.
        return new LineIterator();
    }

    /**
     * Holds at most one line read ahead in nextValue. done becomes true once readLine returns
     * null, and after that the reader is never read again.
     */
    public final class LineIterator implements Iterator<String>, BaseContract {
        public String nextValue;
        public boolean done;

        @Override
        public boolean hasNext() {
            try {
                String readLine;
                // Reads only when no line is buffered, so calling hasNext more than once does not
                // consume extra lines.
                if (this.nextValue == null && !this.done) {
                    readLine = getReader(LineReaderIterable.this).readLine();
                    this.nextValue = readLine;
                    if (readLine == null) {
                        this.done = true;
                    }
                } else {
                    readLine = this.nextValue;
                }
                return readLine != null;
            } catch (IOException e) {
                // The IOException is thrown as it is, without a wrapper, even though hasNext
                // declares no checked exceptions.
                throw this.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public String next() {
            if (hasNext()) {
                String str = this.nextValue;
                // Clearing the buffer makes the next hasNext read a new line.
                this.nextValue = null;
                str.getClass();
                return str;
            }
            Errors.noSuchElement();
            return null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Rethrows a checked exception unchanged, without wrapping it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
