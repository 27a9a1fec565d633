/*
 * Turns plain video bytes into a layout of header, random nonce and ciphertext, with a native
 * routine that takes a running byte offset doing the cipher work. encryptFile and wrapOutputStream
 * both get a nonce from newNonce and write prependHeader's output first. They then pass each chunk
 * through processChunk, advancing the offset by exactly the bytes already handled, so chunks must
 * be processed in stream order. hasHeader and stripHeader read that layout back from a byte array.
 * newNonce, stripHeader and hasHeader first ask JniBridge for a state and return null or false
 * when it is non-zero.
 */
package com.video.utils.aes;

import android.aj8;
import android.bj8;
import android.Logger2;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Encrypts video data with a native CTR cipher.
 * Encrypted output starts with a fixed header followed by a random nonce,
 * then the encrypted data.
 */
public final class VideoCrypto {

    /**
     * Built once in the static block; its length decides where the nonce starts in prependHeader,
     * stripHeader and hasHeader.
     */
    public static final byte[] header;

    /**
     * One shared generator supplies every nonce that newNonce makes.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Works on data in place over the range from dataOffset for length bytes and returns a success
     * flag, which processChunk turns into an IOException when it reports failure.
     */
    private static native boolean nativeCtrCrypt(byte[] key, long offset, byte[] data, int dataOffset, int length);

    public static boolean encryptFile(File source, File destination) {
        // If newNonce returns null, prependHeader throws inside the try and the method returns
        // false.
        byte[] key = newNonce();
        try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(destination)) {
            // Header and nonce go out unencrypted before any ciphertext, so a reader can take the
            // nonce from a fixed position.
            out.write(prependHeader(key));
            byte[] buffer = new byte[ConstEncrypt.a(-155475591, 52630436)];
            // Starting offset for the native call comes from ConstEncrypt, while
            // EncryptingOutputStream starts from its field default of zero.
            long offset = ConstEncrypt.b(6372288432695224503L, 4607742437987228266L);
            while (true) {
                int bytesRead = in.read(buffer);
                // End of input is the only path that returns true; any read, write or cipher
                // failure lands in the catch and gives false.
                if (JniBridge.jeq(bytesRead, -1, -884611402, 799498810, 293287505)) {
                    return true;
                }
                if (bytesRead > 0) {
                    byte[] chunk = buffer;
                    int chunkOffset = 0;
                    int chunkLength = bytesRead;
                    // The buffer is transformed in place, so the write below sends ciphertext, and
                    // offset then grows by bytesRead so the next chunk continues where this one
                    // ended.
                    processChunk(key, offset, chunk, chunkOffset, chunkLength);
                    out.write(buffer, 0, bytesRead);
                    offset += bytesRead;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static byte[] stripHeader(byte[] fileBytes) {
        // Non-zero bridge state: report and bail out
        int state = JniBridge.x1(-890089369);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            // Callers get null instead of a slice when the state check fails.
            return null;
        }
        // Returns the fixed-length slice right after the header, where prependHeader places the
        // nonce; copyOfRange pads a short array with zeros and throws if the array is shorter than
        // the header.
        return Arrays.copyOfRange(fileBytes, header.length, header.length + ConstEncrypt.a(151807945, -57289444));
    }

    public static OutputStream wrapOutputStream(OutputStream rawOutputStream) {
        try {
            byte[] key = newNonce();
            OutputStream outputStream = rawOutputStream;
            byte[] inputBytes = key;
            outputStream.write(prependHeader(inputBytes));
            // The wrapper keeps the same nonce array, so its ciphertext matches the nonce just
            // written to the raw stream.
            return new EncryptingOutputStream(rawOutputStream, key);
        } catch (IOException e) {
            // sneakyThrow lets the IOException leave even though this method declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the erased cast never fails and the
        // checked exception escapes; the RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Output stream that ciphers every byte before passing it to the wrapped stream, carrying its
     * own running offset between calls.
     */
    public static final class EncryptingOutputStream extends OutputStream {
        public final OutputStream out;
        public final byte[] nonce;
        /**
         * Reused scratch buffer for single-byte writes; since it and offset are shared state,
         * calls on one instance must not overlap.
         */
        public final byte[] singleByte = new byte[1];
        /**
         * Count of bytes ciphered so far, handed to processChunk so each call continues from the
         * current stream position.
         */
        public long offset;

        public EncryptingOutputStream(OutputStream outputStream, byte[] nonce) {
            out = outputStream;
            this.nonce = nonce;
        }

        @Override
        public void write(int b) throws IOException {
            this.singleByte[0] = (byte) b;
            VideoCrypto.processChunk(nonce, offset, singleByte, 0, 1);
            out.write(JniBridge.l(singleByte[0], ConstEncrypt.a(1327940894, -1161857220)));
            offset = JniBridge.u(offset, ConstEncrypt.b(-8430273337933407644L, -1396484407835891528L));
        }

        @Override
        public void write(byte[] buffer, int inputOffset, int length) throws IOException {
            if (length <= 0) {
                return;
            }
            // The caller's array is copied first so it stays unchanged; only the copy is ciphered
            // in place.
            byte[] chunk = new byte[length];
            System.arraycopy(buffer, inputOffset, chunk, 0, length);
            VideoCrypto.processChunk(nonce, offset, chunk, 0, length);
            out.write(chunk, 0, length);
            // Example: after writes of 10 and 6 bytes offset is 16, so the next chunk is ciphered
            // starting at position 16.
            offset += length;
        }

        @Override
        public void flush() throws IOException {
            out.flush();
        }

        @Override
        public void close() throws IOException {
            // Closing this stream also closes the wrapped stream.
            out.close();
        }
    }

    /**
     * Processes chunkData in place over the given range. A length of zero or less skips the native
     * call. A failed native call is reported through js7 and then thrown as an IOException.
     */
    public static void processChunk(byte[] chunkKey, long chunkOffset, byte[] chunkData, int chunkDataOffset, int chunkDataLength) {
        if (chunkDataLength > 0) {
            if (JniBridge.ji(nativeCtrCrypt(chunkKey, chunkOffset, chunkData, chunkDataOffset, chunkDataLength) ? 1 : 0, 1873441187, -2014969647, 500548527) == 0) {
                // The failure is logged before the exception is thrown, and the IOException
                // escapes even though processChunk declares none.
                Logger2.log(StringEncrypt.r(new int[]{19545, 58474, 58732, 26920, 31342, 10420, 513, 14578, 26083, 61450, 52049, 30259, 57266}, -331803293));
                throw sneakyThrow(new IOException("native cipher call failed"));
            }
        }
    }

    public static byte[] newNonce() {
        // Non-zero bridge state: report and bail out
        int state = JniBridge.x1(-877474546);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        // Nonce size comes from ConstEncrypt, and the bytes come from the shared SecureRandom.
        byte[] generated = new byte[ConstEncrypt.a(2094958180, -1991822159)];
        random.nextBytes(generated);
        return generated;
    }

    /**
     * Checks whether the data starts with the header.
     */
    public static boolean hasHeader(byte[] fileBytes, int requestedLength) {
        // Non-zero bridge state: report and bail out
        int state = JniBridge.x1(300600185);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return false;
        }
        // Returns false for a null array or when requestedLength fails the jge check against the
        // header length; requestedLength is used only here and does not bound the loop.
        if (JniBridge.jo(fileBytes, -294785305, -1001258624, -542745158) == null || !JniBridge.jge(requestedLength, header.length, -1703640591, -2050721473, -366392813)) {
            return false;
        }
        // Compares byte by byte from index 0, returning false at the first jeq mismatch and true
        // once jge reports the index against header.length.
        int index = 0;
        while (true) {
            if (JniBridge.jge(index, header.length, -1593347201, -1765104884, -1034657106)) {
                return true;
            }
            if (!JniBridge.jeq(fileBytes[index], header[index], 2075828177, 1412312381, -636682191)) {
                return false;
            }
            index++;
        }
    }

    public static byte[] prependHeader(byte[] nonce) {
        // The buffer size comes from ConstEncrypt rather than from header.length plus the nonce
        // length; the header fills the front and the nonce follows at offset header.length.
        byte[] prefixed = new byte[ConstEncrypt.a(-1525024745, 1350585050)];
        System.arraycopy(header, 0, prefixed, 0, header.length);
        System.arraycopy(nonce, 0, prefixed, header.length, ConstEncrypt.a(-186871723, 21308032));
        return prefixed;
    }

    static {
        // The array length and every byte value come from ConstEncrypt, and two slots are
        // addressed by computed indices rather than literals.
        byte[] headerBytes = new byte[ConstEncrypt.a(1292151564, -1197663783)];
        headerBytes[0] = (byte) ConstEncrypt.a(730040752, -568706242);
        headerBytes[1] = (byte) ConstEncrypt.a(1640300109, -1805824808);
        headerBytes[2] = (byte) ConstEncrypt.a(1753955759, -1659728071);
        headerBytes[3] = (byte) ConstEncrypt.a(155025655, -56348036);
        headerBytes[4] = (byte) ConstEncrypt.a(1378936679, -1482074625);
        headerBytes[5] = (byte) ConstEncrypt.a(-371425907, 474337044);
        headerBytes[ConstEncrypt.a(-2100868913, 2002713108)] = (byte) ConstEncrypt.a(-1908510953, 2074598796);
        headerBytes[ConstEncrypt.a(362796692, -536452018)] = (byte) ConstEncrypt.a(-1192651409, 1299195779);
        header = headerBytes;
    }
}
