package android;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Casting a local playlist: its references must still lead to their segments. */
@RunWith(RobolectricTestRunner.class)
public class LocalStreamServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void remoteSegmentsStayAndRootedOnesAreServedFromTheFolder() throws Exception {
        File playlist = folder.newFile("movie.m3u8");
        File segment = new File(folder.newFolder("segments"), "0.ts");
        Files.write(segment.toPath(), new byte[]{1, 2, 3});
        LocalStreamServer server = new LocalStreamServer(playlist.getAbsolutePath());
        server.baseUrl = "http://127.0.0.1:8089";

        assertEquals("https://cdn.example.com/0.ts", server.rewritePlaylist("https://cdn.example.com/0.ts").trim());
        assertEquals(segment.getCanonicalFile(), server.resolveFile(segment.getAbsolutePath()).getCanonicalFile());
    }
}
