package com.fennovo.video.player.datasource;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads an HLS media segment that is served disguised as a PNG image: the transport stream follows
 * an image header. When a segment read from its start begins with the PNG signature, everything
 * before the first run of transport stream sync bytes is dropped. Other data passes through
 * unchanged.
 */
public final class PngTsDataSource implements DataSource {
    static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
    static final int TS_PACKET_SIZE = 188;
    static final byte TS_SYNC_BYTE = 0x47;
    /** How much of the start is read ahead to look for the stream behind the image. */
    static final int PROBE_SIZE = 64 * 1024;

    public final DataSource upstream;
    public byte[] head;
    public int headPos;
    public int headLen;

    public PngTsDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws IOException {
        long length = upstream.open(dataSpec);
        head = null;
        headPos = 0;
        headLen = 0;
        if (dataSpec.position != 0) {
            return length;
        }
        byte[] probe = new byte[PROBE_SIZE];
        int filled = 0;
        while (filled < probe.length) {
            int n = upstream.read(probe, filled, probe.length - filled);
            if (n == C.RESULT_END_OF_INPUT) break;
            filled += n;
        }
        int skip = startsWithPng(probe, filled) ? findStreamStart(probe, filled) : 0;
        head = probe;
        headPos = skip;
        headLen = filled;
        return length == C.LENGTH_UNSET ? C.LENGTH_UNSET : length - skip;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (head != null && headPos < headLen) {
            int n = Math.min(length, headLen - headPos);
            System.arraycopy(head, headPos, buffer, offset, n);
            headPos += n;
            return n;
        }
        return upstream.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @NonNull
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        head = null;
        upstream.close();
    }

    static boolean startsWithPng(byte[] data, int length) {
        if (length < PNG_SIGNATURE.length) return false;
        for (int i = 0; i < PNG_SIGNATURE.length; i++) {
            if (data[i] != PNG_SIGNATURE[i]) return false;
        }
        return true;
    }

    /**
     * The first offset holding a sync byte that is followed by another one a packet later (or by
     * the end of the data read). Without one, nothing is dropped.
     */
    static int findStreamStart(byte[] data, int length) {
        for (int i = PNG_SIGNATURE.length; i < length; i++) {
            if (data[i] != TS_SYNC_BYTE) continue;
            int next = i + TS_PACKET_SIZE;
            if (next >= length || data[next] == TS_SYNC_BYTE) return i;
        }
        return 0;
    }
}
