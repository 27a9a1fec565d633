package com.fennovo.video.player;

import static org.junit.Assert.assertArrayEquals;

import android.net.Uri;

import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DataSourceUtil;

import com.fennovo.video.player.datasource.PngTsDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PngTsDataSourceTest {

    static byte[] readAll(byte[] served) throws Exception {
        PngTsDataSource source = new PngTsDataSource(new ByteArrayDataSource(served));
        source.open(new DataSpec(Uri.parse("http://127.0.0.1/seg0.ts")));
        try {
            return DataSourceUtil.readToEnd(source);
        } finally {
            source.close();
        }
    }

    @Test
    public void segmentBehindAnImageHeaderComesOutAsTheStreamAndAPlainOneUnchanged() throws Exception {
        byte[] segment;
        try (InputStream in = PngTsDataSourceTest.class.getResourceAsStream("/player/seg0.ts")) {
            segment = in.readAllBytes();
        }
        ByteArrayOutputStream disguised = new ByteArrayOutputStream();
        disguised.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0x47, 1});
        disguised.write(segment);
        assertArrayEquals(segment, readAll(disguised.toByteArray()));
        assertArrayEquals(segment, readAll(segment));
    }
}
