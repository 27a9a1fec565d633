/*
 * Wraps another media3 DataSource and, on open, first reads a header from the start of the
 * resource to decide whether its content is encrypted. Plain content is reopened with the caller's
 * DataSpec and passed through unchanged. For encrypted content VideoCrypto.stripHeader yields a
 * key, the upstream is reopened at a shifted position, and each read is decrypted in place by
 * VideoCrypto.processChunk at the running logical position. open must precede read, and the opened
 * flag lets close skip an upstream that the main open never reached.
 */
package com.fennovo.video.player.datasource;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.net.Uri;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.TransferListener;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.utils.aes.VideoCrypto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DecryptDataSource implements DataSource {

    public final DataSource upstream;
    /**
     * Set by open from the header and cleared by close; read only needs it while encrypted is
     * true.
     */
    public byte[] key;
    public boolean encrypted;
    /**
     * Offset within the decrypted stream of the next byte read returns; processChunk gets it so
     * each chunk is handled at its own place.
     */
    public long position;
    public boolean opened;
    /**
     * Recorded from the DataSpec so getUri answers even when an open fails partway.
     */
    public Uri dataUri;

    public DecryptDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Native runtime check: any result other than 0 is handed to a handler and aborts
        switch (JniBridge.x(2044280318)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        dataUri = dataSpec.uri;

        // Read the header from the start of the stream to detect encryption
        byte[] headerBuf = new byte[ConstEncrypt.a(-1013908505, 906578218)];
        int read = 0;
        // The header probe has its own open and close; finally closes the upstream even if reading
        // throws, so the later open starts fresh.
        try {
            DataSpec headerSpec = dataSpec.buildUpon()
                    .setPosition(ConstEncrypt.b(-1987184305997661244L, -8938785845756917479L))
                    .setLength(ConstEncrypt.b(8295501354957257915L, 1477353589174570614L))
                    .build();
            upstream.open(headerSpec);
            // Loops because one read may fill only part of the buffer, and stops at end of stream,
            // so read holds the bytes that actually arrived and hasHeader judges only those.
            while (!JniBridge.jge(read, ConstEncrypt.a(2076893343, -1907142062), -1760464747, 138371424, 1790419752)) {
                int n = upstream.read(headerBuf, read, JniBridge.g(ConstEncrypt.a(2005365052, -2111912975), read));
                if (JniBridge.jeq(n, -1, -695984111, 1343265315, 1930234095)) break;
                read = JniBridge.f(read, n);
            }
        } finally {
            upstream.close();
        }

        encrypted = VideoCrypto.hasHeader(headerBuf, read);
        if (JniBridge.ji(encrypted ? 1 : 0, 1627553802, 599802950, -1218742639) == 0) {
            key = null;
            // Plain content returns the upstream's own length untouched.
            long len = upstream.open(dataSpec);
            opened = true;
            return len;
        }

        key = VideoCrypto.stripHeader(headerBuf);
        position = dataSpec.position;
        // The upstream open is moved by an offset built from a ConstEncrypt value and the
        // requested position, while position keeps the unshifted value the decryption works from.
        DataSpec shifted = dataSpec.buildUpon()
                .setPosition(JniBridge.u(ConstEncrypt.b(3101803313200809870L, 5518253598044026179L), dataSpec.position))
                .build();
        long upstreamLength = upstream.open(shifted);
        opened = true;
        return upstreamLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (JniBridge.ji(length, 1629034916, -1131707100, 671821405) == 0) return 0;
        // End of input from upstream is returned as -1 without running decryption.
        int n = upstream.read(buffer, offset, length);
        if (JniBridge.jeq(n, -1, -1457267378, -189687214, -1475611199)) return -1;
        if (JniBridge.ji(encrypted ? 1 : 0, -490969495, 291939784, 105083260) != 0
                && JniBridge.jo(key, -1201766797, -2041694600, -880149802) != null && n > 0) {
            // Decrypts the n bytes in the caller's buffer at offset, then advances position by n
            // so the next chunk continues where this one ended.
            VideoCrypto.processChunk(key, position, buffer, offset, n);
            position = JniBridge.u(position, n);
        }
        return n;
    }

    @Override
    public Uri getUri() {
        // Prefers the URI of the last open over whatever the upstream reports.
        if (JniBridge.jo(dataUri, -2081715796, 161528653, 2144501820) != null) {
            return dataUri;
        }
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        switch (JniBridge.x1(-1610968398)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // The key is dropped on every close that passes the switch, even when nothing was opened.
        key = null;
        if (JniBridge.ji(opened ? 1 : 0, 2125005902, 2116994015, -182553268) == 0) {
            return;
        }
        // The flag is cleared before upstream.close, so an exception there still leaves this
        // source marked closed.
        opened = false;
        upstream.close();
    }

    public static final class Factory implements DataSource.Factory {
        public final DefaultDataSource.Factory upstreamFactory;

        public Factory(Context context) {
            // Holding the application context keeps the factory from retaining a shorter-lived
            // context.
            upstreamFactory = new DefaultDataSource.Factory(context.getApplicationContext());
        }

        @NonNull
        @Override
        public DataSource createDataSource() {
            // Each call gets a fresh instance because key, position and flags are per-open state.
            return new DecryptDataSource(upstreamFactory.createDataSource());
        }
    }
}
