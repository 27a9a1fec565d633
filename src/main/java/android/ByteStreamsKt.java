/*
 * Reads an InputStream to its end into a byte array by copying it through a fixed-size buffer into
 * a growing ByteArrayOutputStream. readBytes calls copyToWithDefaults with a mask that selects the
 * 8192-byte default buffer, and copyToWithDefaults hands off to copyTo for the read and write
 * loop. None of the three methods closes either stream.
 */
package android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ByteStreamsKt {
    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        // The initial capacity is the larger of available() and 8192. available() is only an
        // estimate, and the output stream grows if more bytes arrive.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyToWithDefaults(inputStream, byteArrayOutputStream, 0, 2, null);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return byteArray;
    }

    public static long copyToWithDefaults(InputStream inputStream,
            OutputStream outputStream,
            int i,
            int i2,
            Object obj) throws IOException {
        // Bit 2 of the mask i2 replaces i with 8192. readBytes passes mask 2, so its 0 is never
        // used as a size, and obj is ignored.
        if ((i2 & 2) != 0) {
            i = 8192;
        }
        return ByteStreamsKt.copyTo(inputStream, outputStream, i);
    }

    public static final long copyTo(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        // Loops until read returns -1, and a read of 0 bytes simply loops again. The running total
        // is a long, so streams longer than Integer.MAX_VALUE bytes are still counted.
        byte[] bArr = new byte[i];
        int read = inputStream.read(bArr);
        long j = 0;
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += ((long) read);
            read = inputStream.read(bArr);
        }
        return j;
    }
}
