package com.fennovo.video;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Serves the test media under src/test/resources/player on 127.0.0.1, on a free port. */
public final class LoopbackMedia implements AutoCloseable {
    public final MockWebServer server = new MockWebServer();

    public LoopbackMedia() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String name = request.getRequestUrl().encodedPath().substring(1);
                byte[] body = resource(name);
                if (body == null) return new MockResponse().setResponseCode(404);
                String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                        : name.endsWith(".ts") ? "video/mp2t" : "video/mp4";
                return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public String url(String name) {
        return server.url("/" + name).toString();
    }

    public static byte[] resource(String name) {
        try (InputStream in = LoopbackMedia.class.getResourceAsStream("/player/" + name)) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
