/*
 * Buffers reads from the wrapped stream in 8192-byte arrays borrowed from a shared pool and handed
 * back on close. fill() tops up the buffer, first compacting it so unread bytes, or the bytes from
 * the mark onward, move to the front. It reads no more than readLimit bytes in total, so
 * setReadLimit must be given a positive value before reads can return data. markPosition and
 * resetToMark let a caller reread from a saved position, and compaction keeps the marked bytes.
 */
package android;

import org.jsoup.helper.Validate;

import java.io.FilterInputStream;
import java.io.IOException;

class RecyclingBufferedInputStream extends FilterInputStream {
    public static final ObjectPool2<byte[]> bufferPool =
            new ObjectPool2<>(() -> new byte[8192]);
    public byte[] buf;
    public int count;
    public boolean endOfStream;
    public int markPos;
    public int pos;
    public int readLimit;

@Override
    public int available() throws IOException {
        // Bytes already buffered are reported first; the wrapped stream is asked only once the
        // buffer is drained and its end has not been seen.
        int bufferAvailable = buf != null ? count - pos : 0;
        if (bufferAvailable > 0) {
            return bufferAvailable;
        }
        if (endOfStream) {
            return 0;
        }
        return in.available();
    }

    @Override
    public void close() throws IOException {

if (in != null) {
            super.close();
        }
        byte[] buffer = this.buf;
        if (buffer == null) {
            return;
        }
        // Returning the array to the pool and clearing buf stops a second close from releasing the
        // same array twice.
        bufferPool.release(buffer);
        buf = null;
    }

    protected RecyclingBufferedInputStream() {
        super(null);
    }

    public void setReadLimit(int limit) {
        readLimit = Math.max(0, limit);
    }

    public void clearMark() {
markPos = -1;
    }

    public final void fill() throws IOException {
        if (endOfStream) return;
        if (buf == null) {
            buf = bufferPool.acquire();
        }
        compact();
        int filled = pos;
        count = filled;
        // Example: an 8192-byte buffer holding 100 kept bytes with readLimit 50 reads at most 50
        // bytes. A readLimit of 0 reads nothing and leaves endOfStream false.
        int readLen = Math.min(buf.length - filled, readLimit);
        if (readLen <= 0) {
            return;
        }
        int n = in.read(buf, pos, readLen);
        if (n > 0) {
            count = pos + n;
            readLimit -= n;

// Keeps reading while space and limit remain and the stream reports bytes available, so fill does
// not block beyond its first read.
while (buf.length - count > 0 && readLimit > 0) {
                try {
                    if (in.available() < 1) break;
                } catch (IOException ignored) {
break;
                }
                int more = Math.min(buf.length - count, readLimit);
                if (more <= 0) break;
                n = in.read(buf, count, more);
                if (n <= 0) break;
                count += n;
                readLimit -= n;
            }
        }
        if (n == -1) {
endOfStream = true;
        }
    }

    public byte[] getBuffer() {
        byte[] b = buf;
        Validate.notNull(b);
        return b;
    }

    public final void compact() {
        byte[] b = buf;
        if (b == null || pos == 0) return;
        // With a mark set, bytes from the mark onward are kept so resetToMark still works.
        // Example: markPos 10, pos 40 and count 60 move 50 bytes down, giving pos 30, mark 0 and
        // count 50.
        int shift = markPos >= 0 ? markPos : pos;
        if (shift <= 0) return;
        int remaining = count - shift;
        if (remaining > 0) {
            System.arraycopy(b, shift, b, 0, remaining);
        }
        count = remaining;
        pos -= shift;
        if (markPos >= 0) markPos -= shift;
    }

    public void resetToMark() {
        if (markPos >= 0) {
            pos = markPos;
        } else {
            SneakyThrower.throwIoException("Resetting to invalid mark");
        }
    }

@Override
    public int read(byte[] dst, int offset, int length) throws IOException {
        Validate.notNull(dst);
        if (offset < 0 || length < 0 || length > dst.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        int available = count - pos;
        if (available <= 0) {
fill();
            available = count - pos;
        }
        int toCopy = Math.min(available, length);
        if (toCopy <= 0) {
            return -1;
        }
        System.arraycopy(getBuffer(), pos, dst, offset, toCopy);
        pos += toCopy;
        return toCopy;
    }

    public void markPosition() {
        markPos = pos;
    }

@Override
    public int read() throws IOException {
        if (pos >= count) {
fill();
            if (pos >= count) {
                return -1;
            }
        }
        return getBuffer()[pos++] & 0xFF;
    }
}
