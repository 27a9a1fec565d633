package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.video.app.utils.StringEncrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

/** The HTTP helper a rule script calls, and a search run through a rule by the script engine. */
@RunWith(RobolectricTestRunner.class)
public class RuleEngineTest {
    HttpServer server;
    final AtomicInteger hits = new AtomicInteger();
    final AtomicInteger flakyHits = new AtomicInteger();
    final AtomicReference<String> referer = new AtomicReference<>();
    String base;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/search", exchange -> {
            hits.incrementAndGet();
            referer.set(exchange.getRequestHeaders().getFirst("Referer"));
            byte[] body = "[{\"title\":\"Local film\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/cover", exchange -> {
            byte[] body = {'P', 0, 'N', 'G'};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/flaky", exchange -> {
            if (flakyHits.incrementAndGet() == 1) {
                // the first request loses its connection before any answer
                throw new java.io.IOException("dropped");
            }
            byte[] body = "[{\"title\":\"Late film\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void scriptFetchSendsTheRuleHeadersAndServesRepeatsFromCache() {
        OkHttpClient client = new OkHttpClient();
        String headers = "{\"Referer\":\"" + base + "/\"}";
        DeviceInfo.FetchResult first = DeviceInfo.fetch(client, base + "/search?wd=film", "GET", null, headers, 0, 60_000, null);
        assertEquals("[{\"title\":\"Local film\"}]", first.getValue());
        assertFalse(first.fromCache);
        assertEquals(base + "/", referer.get());
        DeviceInfo.FetchResult again = DeviceInfo.fetch(client, base + "/search?wd=film", "GET", null, headers, 0, 60_000, null);
        assertTrue(again.fromCache);
        assertEquals(first.getValue(), again.getValue());
        assertEquals(1, hits.get());
        // a body with a NUL byte is handed to the script as Base64, not as broken text
        String cover = DeviceInfo.fetch(client, base + "/cover", "GET", null, null, 0, 0, null).getValue();
        assertTrue(cover, cover.endsWith(android.util.Base64.encodeToString(new byte[]{'P', 0, 'N', 'G'}, 2)));
        // an address nobody serves gives the script an empty answer instead of an exception
        server.stop(0);
        assertEquals(StringEncrypt.r(new int[0], 566446732), DeviceInfo.fetch(client, base + "/gone", "GET", null, null, 0, 0, null).getValue());
    }

    @Test
    public void aFailedCachedFetchIsNotServedToTheNextCall() {
        OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(false).build();
        String failed = DeviceInfo.fetch(client, base + "/flaky", "GET", null, null, 0, 60_000, "flaky").getValue();
        assertEquals(StringEncrypt.r(new int[0], 566446732), failed);
        DeviceInfo.FetchResult again = DeviceInfo.fetch(client, base + "/flaky", "GET", null, null, 0, 60_000, "flaky");
        assertFalse(again.fromCache);
        assertEquals("[{\"title\":\"Late film\"}]", again.getValue());
    }

    @Test
    public void searchThroughARuleReportsFailuresThroughItsCallback() throws Exception {
        ScriptHelper.initialize(RuntimeEnvironment.getApplication());
        ChannelConfig rule = new ChannelConfig();
        rule.setUrl(base + "/search");
        rule.setJsCode("function search(key) { return http(\"" + base + "/search?wd=\" + key); }");
        AtomicReference<String> failure = new AtomicReference<>();
        AtomicReference<String> success = new AtomicReference<>();
        ScriptHelper.ResultCallback callback = new ScriptHelper.ResultCallback() {
            @Override
            public void onSuccess(boolean ok, String resultJson) {
                success.set(resultJson);
            }

            @Override
            public void onFail(String errorMessage) {
                failure.set(errorMessage);
            }
        };
        // no keyword: refused before any script runs
        ScriptHelper.searchAsync(RuntimeEnvironment.getApplication(), rule.getJsCode(), rule, "", null, callback);
        assertNotNull(failure.get());
        failure.set(null);
        // as SearchHelper runs a rule: its script goes to the engine, whose setup is built from hidden
        // strings (a SyntaxError under the stand-ins); the search gets the failure on the main thread
        ScriptHelper.searchAsync(RuntimeEnvironment.getApplication(), rule.getJsCode(), rule, "film", null, callback);
        for (int i = 0; i < 500 && failure.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(failure.get());
        assertNull(success.get());
        assertEquals(0, hits.get());
    }
}
