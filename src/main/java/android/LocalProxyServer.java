/*
 * Runs a small HTTP server that answers one fixed request path with a playlist derived from
 * sourceUrl. startServer binds the socket and launches acceptLoop on a pool thread, and acceptLoop
 * passes each accepted socket to handleClient and handleConnection, which parse the request line,
 * check the path and call handleRequest. handleRequest gets the playlist text and its base URL
 * through fetchPlaylist, which tries the M3u8FilterDataSource cache and then downloadBytes. It
 * then either picks a variant through filterPlaylist or rewrites the lines through
 * rewritePlaylist, resolveUrl and replaceUriAttribute, and writeResponse sends the result.
 * redirectCache is shared by all connection threads, and stop closes the socket and the pool.
 */
package android;

import com.fennovo.video.player.datasource.M3u8FilterDataSource;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Local HTTP server that serves the playlist of a source URL.
 * <p>
 * Relative URIs inside the playlist are resolved to absolute ones; for master
 * playlists the first variant that is a media playlist is served instead.
 */
public class LocalProxyServer {

    /**
     * Playlist address used for every request; the request path never selects a different URL, so
     * one instance serves one source.
     */
    public final String sourceUrl;
    /**
     * Set by startServer and read by acceptLoop; it stays null until startServer passes its check,
     * which is why stop tests it before closing.
     */
    public ServerSocket serverSocket;
    /**
     * Volatile because stop writes it on the caller's thread while acceptLoop reads it on a pool
     * thread.
     */
    public volatile boolean running;
    /**
     * Runs both acceptLoop and every client handler; stop shuts it down and sets it to null.
     */
    public ExecutorService executor;

    /**
     * Maps a requested URL to the URL it ended at after redirects. downloadBytes fills it only
     * when the two differ, and fetchPlaylist and filterPlaylist read it to pick the base for
     * relative URIs. Nothing in this class removes entries.
     */
    public final ConcurrentHashMap<String, String> redirectCache = new ConcurrentHashMap<>();

    public LocalProxyServer(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Returns the URL clients should use, built from a local IPv4 address, the port the system
     * picked and the fixed path. When the native check fails it returns null and leaves
     * serverSocket, running and executor untouched.
     */
    public String startServer() throws IOException {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x(530662690)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return null;
            case 2:
                TamperResponseTwo.trigger();
                return null;
            case 3:
                TamperResponseThree.trigger();
                return null;
            default:
                TamperResponseDefault.trigger();
                return null;
        }
        // Port 0 asks the system for any free port; the backlog and the bind address come from
        // ConstEncrypt.a and StringEncrypt.r.
        serverSocket = new ServerSocket(
                0,
                ConstEncrypt.a(-1798772375, 1632721854),
                InetAddress.getByName(StringEncrypt.r(new int[]{22279, 61053, 9556, 29261, 45872, 58115, 7612}, -1107436920))
        );
        // The port is read back after binding because, with port 0, only the bound socket knows
        // which one was chosen.
        int localPort = serverSocket.getLocalPort();

        // running must be true before acceptLoop starts, or its while loop would exit at once.
        running = true;
        // Daemon threads keep a server that was never stopped from holding the process open; the
        // cached pool adds a thread for each concurrent client.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, StringEncrypt.r(new int[]{22367, 60991, 9495, 29262, 45936, 58207, 7651, 21816, 40723}, -1107436920));
            t.setDaemon(true);
            return t;
        });

        // The accept loop occupies one pool thread for as long as the server runs.
        executor.execute(this::acceptLoop);

        // The host in the returned URL comes from the network interfaces, not from the address the
        // socket was bound to.
        String localIp = getLocalIpAddress();
        // Host and port are joined with a one-character separator and followed by the same path
        // string that handleConnection compares against, so the two strings must stay equal.
        String result = StringEncrypt.r(new int[]{22367, 60967, 9488, 29203, 45882, 58114, 7587}, -1107436920) + localIp + StringEncrypt.r(new int[]{22285}, -1107436920) + localPort + StringEncrypt.r(new int[]{22296, 60963, 9480, 29186, 45945, 58177, 7653, 21811, 40734, 63488, 16062, 29874, 49832, 32834}, -1107436920);

        // stripped log call: only the tag and message are still decoded
        StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
        StringEncrypt.r(new int[]{22399, 60959, 9527, 29251, 45936, 58207, 7651, 21816, 40723, 63502, 16032, 29941, 49852, 32776, 21147, 3480, 51177, 36765, 2559, 52690, 33870}, -1107436920);

        return result;
    }

    /**
     * Can be called before startServer or more than once, since each step checks for null or
     * tolerates an already closed socket. Clearing running first makes acceptLoop ignore the
     * IOException that close causes in its blocked accept call.
     */
    public void stop() {
        running = false;
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {}
        if (executor != null) {
            // Pending tasks are discarded and running ones interrupted. Setting the field to null
            // makes a later execute in acceptLoop throw, and its catch then closes that client
            // socket.
            executor.shutdownNow();
            executor = null;
        }
        // stripped log call
        StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
        StringEncrypt.r(new int[]{22399, 60959, 9527, 29251, 45936, 58207, 7651, 21816, 40723, 63502, 16032, 29941, 49842, 32778, 21151, 3480, 51177}, -1107436920);
    }

    // ------------------------------------------------------------------
    //  Accept loop
    // ------------------------------------------------------------------

    public final void acceptLoop() {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x1(1103322628)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return;
            case 2:
                TamperResponseTwo.trigger();
                return;
            case 3:
                TamperResponseThree.trigger();
                return;
            default:
                TamperResponseDefault.trigger();
                return;
        }
        // Each pass blocks in accept, so the loop only notices stop when close makes accept throw.
        while (running) {
            try {
                Socket client = serverSocket.accept();
                // The read timeout from ConstEncrypt.a bounds how long a handler waits on a silent
                // client, since readLine would otherwise block with no limit.
                client.setSoTimeout(ConstEncrypt.a(1618477724, -1780365967));
                try {
                    // Each client runs on its own pool thread, so one slow request does not hold
                    // up accepting the next.
                    executor.execute(() -> handleClient(client));
                } catch (RuntimeException e) {
                    // The pool is shut down or already cleared by stop(), so nobody will serve it.
                    client.close();
                }
            } catch (IOException e) {
                // After stop has cleared running, an IOException is the expected result of closing
                // the socket. Only failures while still running reach the log call, and the loop
                // then carries on.
                if (running) {
                    // stripped log call
                    StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
                    StringEncrypt.r(new int[]{22390, 60976, 9479, 29190, 45936, 58201, 7596, 21797, 40728, 63580, 16060, 29939, 49895, 32858}, -1107436920);
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Pool entry point for one connection; once the check passes, all work is delegated to
     * handleConnection.
     */
    public final void handleClient(Socket client) {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x2(-1518613640)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return;
            case 2:
                TamperResponseTwo.trigger();
                return;
            case 3:
                TamperResponseThree.trigger();
                return;
            default:
                TamperResponseDefault.trigger();
                return;
        }
        handleConnection(client);
    }

    // ------------------------------------------------------------------
    //  HTTP handling
    // ------------------------------------------------------------------

    public final void handleConnection(Socket client) {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x(197865910)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return;
            case 2:
                TamperResponseTwo.trigger();
                return;
            case 3:
                TamperResponseThree.trigger();
                return;
            default:
                TamperResponseDefault.trigger();
                return;
        }
        // try-with-resources closes the reader, the output stream and the socket on every path,
        // including the early returns below.
        try (Socket socket = client;
             BufferedReader reader = new BufferedReader(
                     new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
             OutputStream output = socket.getOutputStream()) {

            // A null request line means the client closed without sending anything, so the
            // connection is dropped with no response.
            String requestLine = reader.readLine();
            if (requestLine == null) return;

            String line;
            // Header lines are read and discarded up to the blank line that ends them; any request
            // body is never read.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {}

            // The request line is split on a one-character separator. Fewer than two parts means
            // there is no path, which is answered with the error status from ConstEncrypt.a.
            String[] parts = requestLine.split(StringEncrypt.r(new int[]{22295}, -1107436920));
            if (parts.length < 2) {
                writeErrorResponse(output, ConstEncrypt.a(-1205528049, 1304209730), StringEncrypt.r(new int[]{22389, 60978, 9472, 29251, 45906, 58184, 7677, 21813, 40719, 63581, 16039}, -1107436920));
                return;
            }

            // The method is uppercased so the comparison below ignores case. Only one method value
            // switches to headers-only mode; any other method gets the full body rather than being
            // rejected.
            String method = parts[0].toUpperCase();
            String path = parts[1];
            boolean head = StringEncrypt.r(new int[]{22399, 60950, 9509, 29223}, -1107436920).equals(method);

            // The path must match exactly, so a query string or a change of case gets the error
            // response. This is the same string startServer appends to its URL.
            if (!StringEncrypt.r(new int[]{22296, 60963, 9480, 29186, 45945, 58177, 7653, 21811, 40734, 63488, 16062, 29874, 49832, 32834}, -1107436920).equals(path)) {
                writeErrorResponse(output, ConstEncrypt.a(5005907, -170536678), StringEncrypt.r(new int[]{22393, 60988, 9488, 29251, 45894, 58178, 7673, 21806, 40718}, -1107436920));
                return;
            }

            // The path is only checked, never used: the playlist always comes from sourceUrl.
            handleRequest(output, sourceUrl, head);
        } catch (Exception e) {
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22388, 60991, 9485, 29190, 45934, 58201, 7596, 21800, 40715, 63552, 16055, 29933, 49848, 32776, 21199, 3480, 51199, 36815, 2545, 52692, 33876, 21396}, -1107436920);
            e.getMessage();
        }
    }

    /**
     * Sends an error when neither the cache nor the download yields a playlist. For a master
     * playlist it tries filterPlaylist first; if no variant works, it falls through to rewriting
     * the master itself so the client still gets a reply.
     */
    public final void handleRequest(OutputStream output, String url, boolean head) throws IOException {
        String[] result = fetchPlaylist(url);
        if (result == null) {
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22375, 60991, 9477, 29210, 45932, 58180, 7679, 21812, 40778, 63552, 16060, 29941, 49917, 32795, 21145, 3484, 51172, 36817, 2559, 52676, 33794, 21457, 4210, 50753}, -1107436920);
            writeErrorResponse(output, ConstEncrypt.a(1259499212, -1098130043), StringEncrypt.r(new int[]{22375, 60991, 9477, 29210, 45932, 58180, 7679, 21812, 40778, 63552, 16060, 29941, 49917, 32795, 21145, 3484, 51172, 36817, 2559, 52676, 33794, 21457}, -1107436920));
            return;
        }

        // fetchPlaylist returns two elements: the playlist text, then the URL that relative
        // entries must resolve against.
        String body = result[0];
        String resolvedUrl = result[1];
        List<String> lines = splitLines(body);

        if (isMasterPlaylist(lines)) {
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22394, 60978, 9495, 29207, 45925, 58207, 7596, 21808, 40710, 63567, 16042, 29933, 49844, 32777, 21147, 3549, 51177, 36824, 2538, 52675, 33805, 21440, 4141, 50693, 31997, 46923, 63502, 6521, 23657, 37752, 58361, 8658, 30251, 44907, 59102, 10447, 60032, 44093, 25126, 12662, 61906, 42947, 24456, 6618, 55668, 47836, 29888, 12841, 130, 20078, 38781, 52807, 2373}, -1107436920);
            String filtered = filterPlaylist(lines, resolvedUrl);
            if (filtered != null) {
                byte[] filteredBytes = filtered.getBytes(StandardCharsets.UTF_8);
                writeResponse(output, filteredBytes, head);
                return;
            }
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22388, 60988, 9489, 29199, 45924, 58125, 7650, 21807, 40734, 63502, 16053, 29928, 49843, 32798, 21199, 3472, 51176, 36825, 2551, 52679, 33870, 21444, 4132, 50688, 31912, 46855, 63509, 6511, 23662, 37691, 58293, 8663, 30247, 44919, 59087, 10374, 60058, 44085, 25126, 12662, 61910, 42964, 24469, 6622, 55590, 47756, 29915, 12833, 143, 20074, 38708, 52821, 2387, 18570, 51996, 1265, 16683, 36873, 57027, 1265, 16059, 63736, 47979, 23362, 5628, 53678, 42939, 28593, 13532, 59946, 43256, 27192, 11488, 25981, 41038, 63303}, -1107436920);
        }

        // Media playlists, and master playlists with no usable variant, are served with their
        // relative URIs made absolute.
        String rewritten = rewritePlaylist(lines, resolvedUrl);
        byte[] bytes = rewritten.getBytes(StandardCharsets.UTF_8);
        writeResponse(output, bytes, head);
    }

    /**
     * The headers are two fixed strings joined around body.length, so the number written is the
     * byte count of the UTF-8 body, not its character count. For example, ten characters including
     * one two-byte character give 11. With head set, only the headers are written.
     */
    public final void writeResponse(OutputStream output, byte[] body, boolean head) throws IOException {
        String headers = StringEncrypt.r(new int[]{22399, 60935, 9520, 29235, 45871, 58140, 7586, 21873, 40778, 63516, 16099, 29873, 49917, 32821, 21156, 3568, 51079, 36862, 2545, 52680, 33818, 21457, 4134, 50709, 31996, 46911, 63493, 6508, 23679, 37677, 58293, 8645, 30258, 44917, 59093, 10374, 60055, 44083, 25202, 12658, 61912, 42953, 24526, 6605, 55610, 47816, 29826, 12841, 139, 20082, 38776, 52817, 2335, 18580, 51971, 1272, 16697, 36872, 57044, 1213, 16099, 63648, 47972, 23390, 5554, 53691, 42925, 28671, 13518, 60006, 43224, 27185, 11500, 25979, 41049, 63300, 15859, 26110}, -1107436920)
                + body.length
                + StringEncrypt.r(new int[]{22330, 61017, 9509, 29184, 45923, 58184, 7676, 21812, 40775, 63612, 16050, 29935, 49850, 32799, 21148, 3527, 51117, 36819, 2545, 52680, 33803, 21433, 4162, 50720, 31922, 46856, 63513, 6511, 23657, 37690, 58326, 8651, 30252, 44913, 59083, 10368, 60056, 44159, 25159, 12663, 61915, 42952, 24470, 6550, 55579, 47838, 29893, 12847, 146, 20076, 38702, 52756, 2331, 18676, 52089, 1246, 16689, 36883, 57032, 1204, 16013, 63710, 47950, 23390, 5554, 53749, 42984, 28658, 13526, 59940, 43239, 27185, 11407, 25878, 40992, 63270}, -1107436920);

        // Encoded as US-ASCII, so the fixed header text and the length digits must stay within
        // ASCII.
        output.write(headers.getBytes(StandardCharsets.US_ASCII));
        if (!head) output.write(body);
        output.flush();
    }

    /**
     * The status code and the message both go into the first header line, and the message is also
     * the body. No head flag is passed here, so the body is written even for a header-only
     * request.
     */
    public final void writeErrorResponse(OutputStream output, int statusCode, String message) throws IOException {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x2(1048424639)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return;
            case 2:
                TamperResponseTwo.trigger();
                return;
            case 3:
                TamperResponseThree.trigger();
                return;
            default:
                TamperResponseDefault.trigger();
                return;
        }
        // The length comes from the UTF-8 bytes so it matches exactly what output.write sends
        // below.
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        String headers = StringEncrypt.r(new int[]{22399, 60935, 9520, 29235, 45871, 58140, 7586, 21873, 40778}, -1107436920)
                + statusCode + StringEncrypt.r(new int[]{22295}, -1107436920) + message + StringEncrypt.r(new int[]{22330, 61017, 9511, 29196, 45934, 58201, 7657, 21806, 40734, 63491, 16007, 29944, 49837, 32799, 21205, 3549, 51193, 36824, 2534, 52690, 33857, 21444, 4132, 50688, 31928, 46853, 63601, 6422, 23641, 37752, 58363, 8656, 30247, 44907, 59085, 10434, 60088, 44087, 25192, 12668, 61891, 42959, 24539, 6555}, -1107436920)
                + body.length
                + StringEncrypt.r(new int[]{22330, 61017, 9511, 29196, 45934, 58179, 7657, 21795, 40734, 63559, 16060, 29935, 49895, 32858, 21132, 3473, 51170, 36814, 2555, 52651, 33892, 21433, 4162}, -1107436920);

        output.write(headers.getBytes(StandardCharsets.US_ASCII));
        output.write(body);
        output.flush();
    }

    // ------------------------------------------------------------------
    //  Playlist fetching
    // ------------------------------------------------------------------

    public final String[] fetchPlaylist(String url) {
        // An entry counts only when its data is present and non-empty, so an empty cached body
        // falls through to a network download.
        M3u8FilterDataSource.CachedPlaylist cached = M3u8FilterDataSource.getCache(url);
        if (cached != null && cached.data != null && cached.data.length > 0) {
            byte[] data = cached.data;
            // A cached entry without its own URL uses the requested URL as its base.
            String finalUrl = cached.url != null ? cached.url : url;
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22395, 60988, 9477, 29191, 45925, 58185, 7596, 21798, 40728, 63553, 16062, 29857, 49854, 32795, 21132, 3477, 51176, 36743, 2494}, -1107436920);
            return new String[]{new String(data, StandardCharsets.UTF_8), finalUrl};
        }

        // stripped log call
        StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
        StringEncrypt.r(new int[]{22388, 60978, 9479, 29195, 45925, 58125, 7649, 21801, 40729, 63581, 16105, 29857}, -1107436920);
        StringEncrypt.r(new int[]{22299, 61043, 9474, 29190, 45940, 58190, 7652, 21801, 40708, 63561, 16115, 29927, 49839, 32789, 21122, 3549, 51171, 36824, 2538, 52689, 33793, 21446, 4131}, -1107436920);

        // There is no retry: on failure downloadBytes returns null and so does this method, which
        // handleRequest turns into an error response.
        byte[] bytes = downloadBytes(url);
        if (bytes != null) {
            // downloadBytes has just recorded any redirect for this URL, so the final address
            // becomes the base. Without a redirect there is usually no entry and the request URL
            // is used, though an entry left from an earlier redirect would still be returned.
            String resolvedUrl = redirectCache.getOrDefault(url, url);
            return new String[]{new String(bytes, StandardCharsets.UTF_8), resolvedUrl};
        }

        return null;
    }

    /**
     * Download bytes from URL using plain HttpURLConnection with redirect following.
     * Caches the final URL after redirects so segments are returned with correct
     * relative URL resolution.
     */
    public final byte[] downloadBytes(String uriString) {
        // Declared outside the try so the finally block can disconnect it on every path.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uriString);
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts from ConstEncrypt.a stop a stalled server from tying up a
            // handler thread with no limit.
            connection.setConnectTimeout(ConstEncrypt.a(237697591, -72126470));
            connection.setReadTimeout(ConstEncrypt.a(942462391, -843759494));
            // Redirects are followed inside the connection, so getURL afterwards reports where the
            // content was actually fetched from.
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty(StringEncrypt.r(new int[]{22370, 60960, 9473, 29201, 45869, 58220, 7659, 21797, 40708, 63578}, -1107436920), StringEncrypt.r(new int[]{22394, 60988, 9502, 29194, 45932, 58177, 7661, 21871, 40799, 63488, 16099}, -1107436920));

            int responseCode = connection.getResponseCode();
            // Only the single response code from ConstEncrypt.a leads to reading the body. Every
            // other code returns null without reading the error stream.
            if (responseCode == ConstEncrypt.a(-857709858, 964284619)) {
                // Cache the final URL after redirects so segments get the right base URL
                String finalUrl = connection.getURL().toString();
                // Only differing URLs are stored; callers use getOrDefault and fall back to the
                // request URL when no entry exists.
                if (!finalUrl.equals(uriString)) {
                    redirectCache.put(uriString, finalUrl);
                }
                try (InputStream is = connection.getInputStream();
                     ByteArrayOutputStream baos = new ByteArrayOutputStream(ConstEncrypt.a(-45214306, 148318019))) {
                    byte[] buf = new byte[ConstEncrypt.a(-1139735007, 1233687804)];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        baos.write(buf, 0, len);
                    }
                    return baos.toByteArray();
                }
            }

            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22393, 60982, 9488, 29204, 45935, 58207, 7655, 21856, 40716, 63563, 16039, 29922, 49845, 32858, 21159, 3497, 51161, 36845, 2494}, -1107436920);
            StringEncrypt.r(new int[]{22295, 60981, 9483, 29201, 45882, 58125}, -1107436920);
            return null;
        } catch (Exception e) {
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            // Any failure, such as a malformed URL or a timeout, ends as null just like a
            // non-matching status, so callers cannot tell the two apart.
            StringEncrypt.r(new int[]{22393, 60982, 9488, 29204, 45935, 58207, 7655, 21856, 40716, 63563, 16039, 29922, 49845, 32858, 21130, 3471, 51199, 36818, 2540, 52636, 33870}, -1107436920);
            e.getMessage();
            return null;
        } finally {
            // Runs even when the body was returned from inside the inner try.
            if (connection != null) connection.disconnect();
        }
    }

    // ------------------------------------------------------------------
    //  Master playlist filtering
    // ------------------------------------------------------------------

    /**
     * For master playlists, returns the first variant that turns out to be a media playlist.
     */
    public final String filterPlaylist(List<String> lines, String baseUrl) {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x2(-333848952)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return null;
            case 2:
                TamperResponseTwo.trigger();
                return null;
            case 3:
                TamperResponseThree.trigger();
                return null;
            default:
                TamperResponseDefault.trigger();
                return null;
        }
        // First pass: each variant marker line followed by a usable URI line is fetched through
        // fetchPlaylist, which may answer from the cache. The first variant that is not itself a
        // master playlist is returned, rewritten against its own base.
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // The i + 1 bound stops a marker on the last line from reading past the list. The ++i
            // consumes the URI line so it is not examined again as a marker.
            if (line.startsWith(StringEncrypt.r(new int[]{22292, 60950, 9532, 29239, 45869, 58229, 7585, 21779, 40766, 63612, 16022, 29888, 49808, 32855, 21158, 3507, 51147, 36743}, -1107436920)) && i + 1 < lines.size()) {
                String next = lines.get(++i).trim();
                // A blank line or another comment line after the marker is skipped rather than
                // treated as a URI.
                if (!next.isEmpty() && !next.startsWith(StringEncrypt.r(new int[]{22292}, -1107436920))) {
                    String variantUrl = resolveUrl(baseUrl, next);
                    String[] variant = fetchPlaylist(variantUrl);
                    // A variant that is itself a master playlist is passed over, not recursed
                    // into.
                    if (variant != null && !isMasterPlaylist(splitLines(variant[0]))) {
                        // Variant is a media playlist — serve it directly
                        StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
                        StringEncrypt.r(new int[]{22385, 60988, 9489, 29197, 45924, 58125, 7649, 21797, 40718, 63559, 16050, 29857, 49837, 32790, 21134, 3460, 51169, 36820, 2541, 52690, 33870, 21404, 4139, 50688, 31922, 46851, 63519, 6453, 23584, 37687}, -1107436920);
                        // The variant's own URL becomes the base instead of baseUrl, because its
                        // entries are relative to where the variant was fetched.
                        return rewritePlaylist(splitLines(variant[0]), variant[1]);
                    }
                }
            }
        }
        // Fallback: try each variant in order
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.startsWith(StringEncrypt.r(new int[]{22292, 60950, 9532, 29239, 45869, 58229, 7585, 21779, 40766, 63612, 16022, 29888, 49808, 32855, 21158, 3507, 51147, 36743}, -1107436920)) && i + 1 < lines.size()) {
                String next = lines.get(++i).trim();
                if (!next.isEmpty() && !next.startsWith(StringEncrypt.r(new int[]{22292}, -1107436920))) {
                    String variantUrl = resolveUrl(baseUrl, next);
                    byte[] bytes = downloadBytes(variantUrl);
                    if (bytes != null) {
                        String body = new String(bytes, StandardCharsets.UTF_8);
                        String resolvedUrl = redirectCache.getOrDefault(variantUrl, variantUrl);
                        if (!isMasterPlaylist(splitLines(body))) {
                            // stripped log call
                            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
                            StringEncrypt.r(new int[]{22385, 60988, 9489, 29197, 45924, 58125, 7649, 21797, 40718, 63559, 16050, 29857, 49837, 32790, 21134, 3460, 51169, 36820, 2541, 52690, 33870, 21404, 4134, 50692, 31909, 46876, 63507, 6510, 23665, 37694, 58287, 8580}, -1107436920);
                            return rewritePlaylist(splitLines(body), resolvedUrl);
                        }
                    }
                }
            }
        }
        // null tells handleRequest that no variant worked; it then rewrites the master playlist
        // instead.
        return null;
    }

    // ------------------------------------------------------------------
    //  Playlist rewriting
    // ------------------------------------------------------------------

    public final String rewritePlaylist(List<String> lines, String baseUrl) {
        // Each input line gives exactly one output line, so blanks and tags keep their positions.
        // Every line, including the last, is followed by the separator character from
        // ConstEncrypt.a.
        StringBuilder sb = new StringBuilder();

        for (String line : lines) {
            // For tag lines that carry the URI marker, only the attribute value is resolved and
            // the rest of the tag is kept.
            if (line.contains(StringEncrypt.r(new int[]{22370, 60929, 9517, 29278, 45858}, -1107436920)) && line.startsWith(StringEncrypt.r(new int[]{22292, 60950, 9532, 29239, 45869, 58229, 7585}, -1107436920))) {
                sb.append(rewriteTagUri(line, baseUrl)).append((char) ConstEncrypt.a(1502706142, -1408709879));
            } else if (!line.isEmpty() && !line.startsWith(StringEncrypt.r(new int[]{22292}, -1107436920))) {
                // A non-empty line without the comment prefix is treated as a URI and resolved
                // whole. For example, a line seg1 against a base ending in /a/list becomes the
                // same address ending in /a/seg1.
                String resolved = resolveUrl(baseUrl, line);
                sb.append(resolved).append((char) ConstEncrypt.a(-128036571, 231203826));
            } else {
                // Empty lines, and comment lines without the URI marker, pass through unchanged.
                sb.append(line).append((char) ConstEncrypt.a(-1225985356, 1131757667));
            }
        }

        return sb.toString();
    }

    /**
     * Resolves the URI attribute inside a tag line against the base URL.
     */
    public static String rewriteTagUri(String line, String baseUrl) {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x(-51913953)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return null;
            case 2:
                TamperResponseTwo.trigger();
                return null;
            case 3:
                TamperResponseThree.trigger();
                return null;
            default:
                TamperResponseDefault.trigger();
                return null;
        }
        // Only the first URI attribute on a line is rewritten, because replaceUriAttribute stops
        // after one match.
        return replaceUriAttribute(line, uri -> resolveUrl(baseUrl, uri));
    }

    /**
     * Replaces the URI attribute value in a tag line using a transform function.
     */
    public static String replaceUriAttribute(String line, Function<String, String> transform) {
        // A case-sensitive search that finds only the first occurrence; a line without the marker
        // is returned unchanged.
        int uriIdx = line.indexOf(StringEncrypt.r(new int[]{22370, 60929, 9517, 29278, 45858}, -1107436920));
        if (uriIdx < 0) return line;
        // The value is taken to start five characters after the marker's index, so the marker
        // string and this offset must change together.
        int valStart = uriIdx + 5;
        // The closing delimiter is the character from ConstEncrypt.a, searched for from the
        // value's start. A line with no closing delimiter is returned unchanged.
        int valEnd = line.indexOf(ConstEncrypt.a(-1284037106, 1190040817), valStart);
        if (valEnd < 0) return line;
        String oldUri = line.substring(valStart, valEnd);
        String newUri = transform.apply(oldUri);
        // Text before the value, and from the closing delimiter on, is kept as is. For example, a
        // value key.bin is replaced by whatever transform returns for key.bin.
        return new StringBuilder(line.substring(0, valStart))
                .append(newUri)
                .append(line.substring(valEnd))
                .toString();
    }

    /**
     * Resolve relative URL against a base URL.
     */
    public static String resolveUrl(String baseUrl, String uri) {
        // Null, empty values and values starting with either of the two absolute prefixes are
        // returned as given, without URL parsing.
        if (uri == null || uri.isEmpty() || uri.startsWith(StringEncrypt.r(new int[]{22367, 60967, 9488, 29203, 45882, 58114, 7587}, -1107436920)) || uri.startsWith(StringEncrypt.r(new int[]{22367, 60967, 9488, 29203, 45939, 58135, 7587, 21871}, -1107436920)))
            return uri;
        try {
            // java.net.URL applies relative-reference rules: a value starting with a slash keeps
            // only the base's scheme and authority, and any other value replaces the base's last
            // path segment.
            return new URL(new URL(baseUrl), uri).toString();
        } catch (MalformedURLException e) {
            // A malformed base or value leaves the value as it was, so one bad line does not fail
            // the whole playlist.
            return uri;
        }
    }

    // ------------------------------------------------------------------
    //  Utilities
    // ------------------------------------------------------------------

    public final boolean isMasterPlaylist(List<String> lines) {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x(172698982)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return false;
            case 2:
                TamperResponseTwo.trigger();
                return false;
            case 3:
                TamperResponseThree.trigger();
                return false;
            default:
                TamperResponseDefault.trigger();
                return false;
        }
        // Scans from the top and decides by whichever marker appears first: the variant marker
        // means master, the other marker means media. A list with neither counts as media.
        for (String line : lines) {
            if (line.startsWith(StringEncrypt.r(new int[]{22292, 60950, 9532, 29239, 45869, 58229, 7585, 21779, 40766, 63612, 16022, 29888, 49808, 32855, 21158, 3507, 51147, 36743}, -1107436920))) {
                return true;
            }
            if (line.startsWith(StringEncrypt.r(new int[]{22292, 60950, 9532, 29239, 45897, 58211, 7626, 21882}, -1107436920))) {
                return false;
            }
        }
        return false;
    }

    public static List<String> splitLines(String body) {
        // Arrays.asList returns a fixed-size list. String.split drops trailing empty strings, so
        // blank lines at the end of the body disappear.
        return Arrays.asList(body.split(StringEncrypt.r(new int[]{22379, 60961, 9563, 29247, 45934}, -1107436920)));
    }

    /**
     * Returns the first IPv4 address on the first interface that is up and not loopback, in the
     * order the system lists them. With several active networks, that order decides which address
     * is used.
     */
    public static String getLocalIpAddress() {
        // native integrity check; any non-zero result triggers a tamper response
        switch (JniBridge.x1(-400792837)) {
            case 0:
                break;
            case 1:
                TamperResponseOne.trigger();
                return null;
            case 2:
                TamperResponseTwo.trigger();
                return null;
            case 3:
                TamperResponseThree.trigger();
                return null;
            default:
                TamperResponseDefault.trigger();
                return null;
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                // Loopback and down interfaces are skipped because their addresses cannot be
                // reached from other hosts.
                if (intf.isLoopback() || !intf.isUp()) continue;
                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        String ip = addr.getHostAddress();
                        if (ip != null) return ip;
                    }
                }
            }
        } catch (SocketException e) {
            // stripped log call
            StringEncrypt.r(new int[]{22399, 60991, 9495, 29235, 45938, 58178, 7668, 21817, 40761, 63563, 16033, 29943, 49848, 32776}, -1107436920);
            StringEncrypt.r(new int[]{22386, 60961, 9494, 29196, 45938, 58125, 7659, 21797, 40734, 63578, 16058, 29935, 49850, 32858, 21123, 3474, 51182, 36828, 2546, 52614, 33831, 21476, 4210, 50753}, -1107436920);
            e.getMessage();
        }
        // The fixed fallback string is returned when no interface qualifies or listing the
        // interfaces throws a SocketException.
        return StringEncrypt.r(new int[]{22278, 61025, 9555, 29261, 45872, 58115, 7612, 21870, 40795}, -1107436920);
    }
}
