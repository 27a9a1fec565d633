/*
 * Serves one media source, either a content-resolver Uri or a local file, to HTTP-style clients
 * over a local ServerSocket. start checks the source, binds a port chosen by the system, sets
 * running and hands acceptLoop to a cached daemon pool. Each accepted socket then runs
 * handleClient, which parses the request line and a Range header and passes them to route. route
 * picks servePlaylist, serveUri or serveFile, and these reply through sendStatus, sendBytes or
 * sendHeaders plus a range writer. baseUrl is set by start and read while rewriting playlists, and
 * stop clears running, closes the socket and drops the pool.
 */
package android;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.VideoCrypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Exactly one of uri and file is non-null, fixed by the constructor; the socket, pool, running
 * flag and baseUrl are set only by start and cleared by stop.
 */
public class LocalStreamServer {

    /**
     * Set only when the constructor input took the Uri branch, so serveUri is reached only through
     * this field.
     */
    public final Uri uri;
    public final File file;
    public final String displayName;
    public final String mimeType;
    /**
     * Decided once from a name suffix test and never changed; it sends the main route to
     * servePlaylist instead of a byte stream.
     */
    public final boolean isPlaylist;
    /**
     * Parent directory of the local file, or the file itself when it has no parent; it bounds
     * every path served on the file route, and it stays null in the Uri branch.
     */
    public final File rootDir;

    /**
     * Created on an ephemeral port in start; closing it in stop unblocks the accept call in
     * acceptLoop.
     */
    public ServerSocket serverSocket;
    /**
     * Read into a local by acceptLoop before each submit, so a null here after stop makes new
     * clients get closed rather than queued.
     */
    public ExecutorService executor;
    /**
     * Volatile because stop writes it on the caller's thread while acceptLoop polls it on a pool
     * thread.
     */
    public volatile boolean running;
    /**
     * Scheme, local IP address and port; rewritePlaylist and rewriteLink prepend it, so playlist
     * rewriting only yields usable links after start.
     */
    public String baseUrl;

    /**
     * Null input is replaced by a fixed value before the prefix test. A lowercased prefix match
     * selects the Uri branch, which asks the content resolver for a display name; anything else is
     * treated as a filesystem path after stripPrefix. In both branches the field named mimeType
     * ends up holding the path that route compares against and that start appends to baseUrl.
     */
    public LocalStreamServer(String uriOrLocalPath) {
        String input = uriOrLocalPath == null ? StringEncrypt.r(new int[0], -929493151) : uriOrLocalPath.trim();
        boolean isContentUri = input.toLowerCase(Locale.ROOT).startsWith(StringEncrypt.r(new int[]{62929,19641,34703,53394,4576,16838,49021,63487,15808,23172}, -929493151));

        if (isContentUri) {
            this.uri = Uri.parse(input);
            this.displayName = queryDisplayName(uri);
            this.file = null;
            this.rootDir = null;
            // displayName may be null when the resolver lookup fails, in which case the source is
            // never treated as a playlist.
            this.isPlaylist = displayName != null && displayName.toLowerCase(Locale.ROOT).contains(StringEncrypt.r(new int[]{62876,19643,34770,53395,4541}, -929493151));
            this.mimeType = isPlaylist
                    ? StringEncrypt.r(new int[]{62877,19622,34701,53383,4604,16836,48992,63414,15771,23173,39995,54839,24621,8903}, -929493151)
                    : extensionTag(displayName != null ? displayName : StringEncrypt.r(new int[]{62943,19635,34693,53391,4580,16774,48996,63413,15835}, -929493151));
        } else {
            // The prefix is removed with a case-sensitive match here, unlike the lowercased test
            // that chose this branch.
            String path = stripPrefix(input);
            this.uri = null;
            this.displayName = null;
            this.file = new File(path);
            this.rootDir = file.getParentFile() != null ? file.getParentFile() : file;
            this.isPlaylist = path.toLowerCase(Locale.ROOT).contains(StringEncrypt.r(new int[]{62876,19643,34770,53395,4541}, -929493151));
            this.mimeType = isPlaylist
                    ? StringEncrypt.r(new int[]{62877,19622,34701,53383,4604,16836,48992,63414,15771,23173,39995,54839,24621,8903}, -929493151)
                    : extensionTag(file.getName());
        }
    }

    /**
     * Removes one fixed prefix, matched case-sensitively, and returns every other value unchanged,
     * including null and empty input.
     */
    public static String stripPrefix(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.startsWith(StringEncrypt.r(new int[]{62932,19647,34701,53379,4543,16775,48934}, -929493151))) {
            return value.substring(StringEncrypt.r(new int[]{62932,19647,34701,53379,4543,16775,48934}, -929493151).length());
        }
        return value;
    }

    public static String readTextFile(File input) throws IOException {
        // The builder's first capacity is the file length capped by a constant, so a large file
        // does not force one huge allocation up front.
        StringBuilder output = new StringBuilder((int) Math.min(input.length(), ConstEncrypt.b(-1341675196931623131L, -8431162636239010312L)));
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(input), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The separator goes in only once the builder holds text, so blank lines at the
                // start of the file add nothing: lines empty, empty, then x give just x. Every
                // later line is preceded by exactly one separator character, and the original line
                // endings are discarded.
                if (!TextUtils.isEmpty(output)) {
                    output.append((char) ConstEncrypt.a(80260724, -246342493));
                }
                output.append(line);
            }
        }
        return output.toString();
    }

    /**
     * Reads a single projected column from the first row. It returns null when there is no
     * application context, no row, no such column, or when the query throws, since every exception
     * is swallowed.
     */
    public static String queryDisplayName(Uri uri) {
        Context context = YcApp.getContext();
        if (context == null) return null;
        // A null cursor is allowed as a try-with-resources resource and is then simply not closed.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{StringEncrypt.r(new int[]{62957,19634,34696,53397,4597,16836,49000,63420,15792,23237,39991,54889,24637}, -929493151)},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(StringEncrypt.r(new int[]{62957,19634,34696,53397,4597,16836,49000,63420,15792,23237,39991,54889,24637}, -929493151));
                if (idx >= 0) {
                    return cursor.getString(idx);
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Takes the text from the last separator character onward, lowercases it and attaches a fixed
     * prefix; a name without that character gets a fixed fallback extension. The caller must pass
     * a non-null name, as the constructor does.
     */
    public static String extensionTag(String name) {
        int dot = name.lastIndexOf(ConstEncrypt.a(-187506575, 21713538));
        String ext = dot >= 0
                ? name.substring(dot).toLowerCase(Locale.ROOT)
                : StringEncrypt.r(new int[]{62876,19643,34705,53458}, -929493151);
        return StringEncrypt.r(new int[]{62877,19643,34692,53378,4588,16841}, -929493151) + ext;
    }

    /**
     * Splits the path on a single-character pattern, encodes each segment with Uri.encode and
     * rejoins the segments with one character, so separators survive while other reserved
     * characters are escaped.
     */
    public static String encodePath(String input) {
        if (TextUtils.isEmpty(input)) {
            return StringEncrypt.r(new int[0], -929493151);
        }
        // String.split drops trailing empty strings, so a trailing separator in the input does not
        // appear in the result.
        String[] segments = input.split(StringEncrypt.r(new int[]{62877}, -929493151));
        StringBuilder output = new StringBuilder();
        for (int index = 0; index < segments.length; index++) {
            if (index > 0) {
                output.append((char) ConstEncrypt.a(-1442942288, 1550303298));
            }
            output.append(Uri.encode(segments[index]));
        }
        return output.toString();
    }

    /**
     * Chooses a content type from the lowercased name suffix; the first matching test wins, and a
     * name matching none gets the final fallback type.
     */
    public static String mimeTypeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(StringEncrypt.r(new int[]{62876,19643,34770,53395,4541}, -929493151))) {
            return StringEncrypt.r(new int[]{62931,19622,34705,53386,4588,16843,49000,63409,15750,23236,39992,54827,24622,8849,61454,44886,25961,11592,43883,28495,9870,61727,45728,25748,56881,5513,23180,48107,65267}, -929493151);
        } else if (lower.endsWith(StringEncrypt.r(new int[]{62876,19618,34706}, -929493151)) || lower.endsWith(StringEncrypt.r(new int[]{62876,19616,34696,53378,4588,16839}, -929493151))) {
            return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,48996,63413,15837,23263}, -929493151);
        } else if (lower.endsWith(StringEncrypt.r(new int[]{62876,19643,34698,53392}, -929493151))) {
            return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,49009,63464,15746,23242,39970,54902,24631,8844,61441,44825}, -929493151);
        } else if (lower.endsWith(StringEncrypt.r(new int[]{62876,19617,34692,53380,4584}, -929493151))) {
            return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,49022,63392,15757,23238}, -929493151);
        } else if (lower.endsWith(StringEncrypt.r(new int[]{62876,19643,34702,53392}, -929493151))) {
            return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,49016,63408,15750,23240,39997,54896,24625,8850,61455}, -929493151);
        } else if (lower.endsWith(StringEncrypt.r(new int[]{62876,19639,34711,53391}, -929493151))) {
            return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,49009,63464,15746,23256,39968,54893,24636,8858,61445}, -929493151);
        } else if (lower.endsWith(StringEncrypt.r(new int[]{62876,19632,34701,53392}, -929493151))) {
            return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,49009,63464,15753,23239,39968}, -929493151);
        }
        return StringEncrypt.r(new int[]{62916,19647,34693,53379,4586,16775,48996,63413,15835}, -929493151);
    }

    /**
     * Reads up to one fixed-size block from the start of the file and returns the key from
     * VideoCrypto.stripHeader only when VideoCrypto.hasHeader accepts it. It returns null for
     * files without the header and on any IOException, and serveFile treats null as plain content.
     */
    public static byte[] readHeadBytes(File targetFile) {
        try (RandomAccessFile accessFile = new RandomAccessFile(targetFile, StringEncrypt.r(new int[]{62912}, -929493151))) {
            byte[] buffer = new byte[ConstEncrypt.a(621594482, -795511361)];
            // read may return fewer bytes than the buffer holds, or -1 for an empty file, so the
            // count is passed to hasHeader alongside the buffer.
            int read = accessFile.read(buffer);
            if (VideoCrypto.hasHeader(buffer, read)) {
                return VideoCrypto.stripHeader(buffer);
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * True for either of two prefixes compared case-insensitively, or for a value beginning with
     * one character that is not followed by a second specific character. rewritePlaylist and
     * rewriteLink use it to decide which absolute-looking references still get rewritten onto this
     * server.
     */
    public static boolean isAbsoluteUrl(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String lower = value.toLowerCase(Locale.ROOT);
        return lower.startsWith(StringEncrypt.r(new int[]{62932,19647,34701,53379,4543,16775,48934}, -929493151))
                || lower.startsWith(StringEncrypt.r(new int[]{62929,19641,34703,53394,4576,16838,49021,63487,15808,23172}, -929493151))
                || (value.startsWith(StringEncrypt.r(new int[]{62877}, -929493151)) && !value.startsWith(StringEncrypt.r(new int[]{62877,19705}, -929493151)));
    }

    /**
     * Returns the URL of the main resource, or null for a Uri playlist, for which no socket or
     * pool is created. Each call opens a new socket and pool and overwrites the fields that hold
     * them.
     */
    public String start() throws IOException {
        try {
            if (uri != null) {
                if (isPlaylist) {
                    ErrorReporter.report(StringEncrypt.r(new int[]{62961,19641,34703,53394,4576,16838,49021,63461,15802,23289,39967,54820,24592,8883,61497,44888,25953,11595,43835,28493,9860,61765,45805,25751,56865,5534,23177,48118,65261,12774,16757,33605,54503,3558,17491,35352,18513,3764,49378,37869,21318,1282,64788,47948,31678,6225,54864}, -929493151));
                    return null;
                }
                // The size comes from the descriptor's stat size, so a source reporting no usable
                // size fails here before a port is opened.
                long len = getContentLength(uri);
                if (len <= ConstEncrypt.b(-3898405953034867680L, -5874660165981102339L)) {
                    throw new IOException(StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16776,48996,63392,15755,23234,39991,54820,24630,8848,61470,44888,25978,11613,43898,28487,9866,61779,45729,25729,56942,5582}, -929493151) + uri);
                }
            } else {
                // A missing path, a directory or another non-regular file is refused before any
                // socket is bound.
                if (file == null || !file.exists() || !file.isFile()) {
                    throw new IOException(StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16776,48996,63392,15755,23234,39991,54820,24630,8848,61470,44888,25966,11607,43886,28493,9871,61707,45805}, -929493151)
                            + (file != null ? file.getAbsolutePath() : StringEncrypt.r(new int[]{62940,19619,34701,53386}, -929493151)));
                }
            }
            // Port 0 makes the system pick a free port, which is read back on the next line to
            // build baseUrl.
            serverSocket = new ServerSocket(0, ConstEncrypt.a(1914774652, -2017945941), InetAddress.getByName(StringEncrypt.r(new int[]{62850,19704,34769,53448,4533,16774,48953}, -929493151)));
            int port = serverSocket.getLocalPort();
            // Set before acceptLoop is submitted; if it were still false the loop would end at
            // once.
            running = true;
            // Daemon threads keep open connections from holding the process alive once other
            // threads end.
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, StringEncrypt.r(new int[]{62942,19641,34690,53383,4585,16773,48996,63392,15755,23234,39991,54825,24616,8845,61445,44800,25969}, -929493151));
                thread.setDaemon(true);
                return thread;
            });
            executor.execute(this::acceptLoop);
            baseUrl = StringEncrypt.r(new int[]{62938,19618,34709,53398,4543,16775,48934}, -929493151) + LocalProxyServer.getLocalIpAddress() + StringEncrypt.r(new int[]{62856}, -929493151) + port;
            // The main resource's path is appended to the base, and route accepts it only as an
            // exact match.
            String url = baseUrl + mimeType;
            String source = uri != null ? uri.toString() : file.getAbsolutePath();
            StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16869,49004,63393,15750,23242,39942,54902,24631,8839,61459}, -929493151);
            StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16776,48996,63392,15755,23234,39991,54820,24616,8845,61445,44800,25969,11544,43880,28503,9866,61763,45753,25729,56880,5582,23192,48109,65215}, -929493151);
            StringEncrypt.r(new int[]{62866,19707,34783,53446}, -929493151);
            return url;
        } catch (Throwable throwable) {
            // The IOExceptions above reach the caller unchanged through this.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * running is cleared before the socket is closed, so the IOException this makes accept throw
     * is ignored instead of logged. shutdownNow interrupts the pool's threads, and nulling the
     * field makes acceptLoop close any client accepted in between.
     */
    public void stop() {
        running = false;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16869,49004,63393,15750,23242,39942,54902,24631,8839,61459}, -929493151);
        StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16776,48996,63392,15755,23234,39991,54820,24616,8845,61445,44800,25969,11544,43880,28503,9860,61761,45757,25729,56880}, -929493151);
    }

    /**
     * Loops until running is false. Each accepted socket gets a read timeout, so a silent client
     * ends its handler with an exception rather than holding a thread forever.
     */
    public final void acceptLoop() {
        while (running) {
            try {
                Socket client = serverSocket.accept();
                client.setSoTimeout(ConstEncrypt.a(-45320348, 148189145));
                // If stop has already shut the pool down, the client is closed instead.
                ExecutorService pool = executor;
                if (pool == null) {
                    client.close();
                    continue;
                }
                // The pool can already be shut down between the null check and execute, which
                // shows up as RejectedExecutionException and also closes the client.
                try {
                    pool.execute(() -> handleClient(client));
                } catch (RejectedExecutionException ex) {
                    client.close();
                }
            } catch (IOException ex) {
                if (running) {
                    StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16869,49004,63393,15750,23242,39942,54902,24631,8839,61459}, -929493151);
                    StringEncrypt.r(new int[]{62963,19637,34690,53379,4597,16860,48937,63392,15773,23257,39993,54902,24674,8927}, -929493151);
                    ex.getMessage();
                }
            }
        }
    }

    /**
     * The socket is closed when this method returns, so every reply is one response on its own
     * connection. Failures are caught and swallowed here, so nothing thrown by route reaches
     * acceptLoop.
     */
    public final void handleClient(Socket client) {
        try (Socket socket = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            OutputStream output = socket.getOutputStream();
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String method = StringEncrypt.r(new int[]{62965,19603,34741}, -929493151);
            String rawPath = StringEncrypt.r(new int[]{62877}, -929493151);
            // With fewer than two parts the default method and path are kept, so a malformed
            // request line is handled as a request for those defaults.
            String[] parts = requestLine.split(StringEncrypt.r(new int[]{62866}, -929493151));
            if (parts.length >= 2) {
                method = parts[0].toUpperCase(Locale.ROOT);
                rawPath = parts[1];
            }
            String range = null;
            String line;
            // Headers are read up to the first blank line or end of stream. Every header matching
            // the prefix overwrites range, so the last one wins, and its value is taken from a
            // fixed offset and trimmed.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.regionMatches(true, 0, StringEncrypt.r(new int[]{62944,19639,34703,53377,4576,16786}, -929493151), 0,
                        ConstEncrypt.a(334199874, -428683623))) {
                    range = line.substring(ConstEncrypt.a(1840582248, -1741898573)).trim();
                }
            }
            // Everything from the first occurrence of the query character is dropped before
            // decoding, so query parameters never reach route.
            String path = Uri.decode(rawPath.indexOf(ConstEncrypt.a(-750085079, 651374283)) >= 0
                    ? rawPath.substring(0, rawPath.indexOf(ConstEncrypt.a(-750085079, 651374283)))
                    : rawPath);
            boolean head = StringEncrypt.r(new int[]{62970,19603,34720,53410}, -929493151).equals(method);
            // Only two methods are accepted; any other method gets a status reply and no body.
            if (!StringEncrypt.r(new int[]{62965,19603,34741}, -929493151).equals(method) && !head) {
                sendStatus(output, ConstEncrypt.a(-1913593304, 2020168032), StringEncrypt.r(new int[]{62975,19635,34709,53390,4586,16844,48937,63371,15744,23263,40054,54853,24628,8851,61445,44815,25965,11612}, -929493151));
                return;
            }
            route(output, path, range, head);
        } catch (Exception ex) {
            StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16869,49004,63393,15750,23242,39942,54902,24631,8839,61459}, -929493151);
            StringEncrypt.r(new int[]{62961,19642,34696,53379,4587,16860,48937,63405,15758,23237,39986,54888,24637,8845,61514,44829,25978,11594,43892,28497,9937,61713}, -929493151);
            ex.getMessage();
        }
    }

    /**
     * Dispatches on the decoded path: an exact match on the main path, then a prefix for files
     * under rootDir, and otherwise a status reply.
     */
    public final void route(OutputStream output, String path, String range, boolean head) throws IOException {
        if (mimeType.equals(path)) {
            if (isPlaylist) {
                servePlaylist(output, head);
            } else if (uri != null) {
                serveUri(output, uri, range, head);
            } else {
                serveFile(output, file, range, head);
            }
            return;
        }
        // The rest of the path after the prefix goes through resolveFile, and nothing outside
        // rootDir is served.
        if (path.startsWith(StringEncrypt.r(new int[]{62877,19621,34692,53377,4522}, -929493151))) {
            File target = resolveFile(path.substring(StringEncrypt.r(new int[]{62877,19621,34692,53377,4522}, -929493151).length()));
            if (target == null || !target.exists() || !target.isFile()) {
                sendStatus(output, ConstEncrypt.a(-1334055858, 1172463367), StringEncrypt.r(new int[]{62972,19641,34709,53446,4547,16839,49020,63403,15755}, -929493151));
            } else {
                serveFile(output, target, range, head);
            }
            return;
        }
        sendStatus(output, ConstEncrypt.a(1229661376, -1127049335), StringEncrypt.r(new int[]{62972,19641,34709,53446,4547,16839,49020,63403,15755}, -929493151));
    }

    /**
     * Builds the target from rootDir, or from the path itself when it is rooted, and compares
     * canonical paths so that dot segments and symbolic links are resolved before the check. It
     * returns null when the target falls outside rootDir or when canonicalisation throws.
     */
    public final File resolveFile(String relativePath) {
        try {
            // A rooted path names its file itself; it is still held to rootDir below.
            File target = new File(relativePath).isAbsolute() ? new File(relativePath) : new File(rootDir, relativePath);
            String targetPath = target.getCanonicalPath();
            String rootPath = rootDir.getCanonicalPath();
            // The separator is added to the root before the prefix test, so with root /a/b a
            // target /a/bc/x is refused while /a/b/x passes.
            if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
                StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16869,49004,63393,15750,23242,39942,54902,24631,8839,61459}, -929493151);
                StringEncrypt.r(new int[]{62960,19642,34702,53381,4590,16845,49005,63461,15775,23242,39970,54892,24696,8843,61464,44825,25982,11613,43881,28496,9866,61789,45815,25796}, -929493151);
                return null;
            }
            return target;
        } catch (IOException ex) {
            StringEncrypt.r(new int[]{62974,19641,34690,53383,4585,16869,49004,63393,15750,23242,39942,54902,24631,8839,61459}, -929493151);
            StringEncrypt.r(new int[]{62944,19635,34706,53385,4585,16862,49004,63461,15772,23246,39985,54889,24637,8849,61470,44888,25966,11609,43890,28495,9870,61781,45815,25796}, -929493151);
            ex.getMessage();
            return null;
        }
    }

    /**
     * Reached only for a local file, since start returns null for a Uri playlist before any server
     * exists. The whole playlist is rewritten in memory and sent as one body.
     */
    public final void servePlaylist(OutputStream output, boolean head) throws IOException {
        byte[] body = rewritePlaylist(readTextFile(file)).getBytes(StandardCharsets.UTF_8);
        sendBytes(output, body, head);
    }

    /**
     * Rewrites each playlist line so that local references point back at this server. Every
     * emitted line ends with a terminator, including the last.
     */
    public final String rewritePlaylist(String content) {
        StringBuilder output = new StringBuilder();
        // The split argument is a regular expression, so line endings are normalised here whatever
        // terminator the file uses.
        String[] lines = content.split(StringEncrypt.r(new int[]{62958,19620,34782,53434,4587}, -929493151));
        for (String line : lines) {
            // Tag lines carrying the attribute have its value replaced; other tags, blank lines and
            // addresses of another scheme, which the renderer fetches itself, pass through unchanged.
            if (line.contains(StringEncrypt.r(new int[]{62951,19588,34728,53467,4519}, -929493151))
                    && line.startsWith(StringEncrypt.r(new int[]{62865,19603,34745,53426,4520,16880,48932}, -929493151))) {
                output.append(rewriteLink(line)).append((char) ConstEncrypt.a(1534910208, -1360695849));
            } else if (line.trim().isEmpty() || line.startsWith(StringEncrypt.r(new int[]{62865}, -929493151))
                    || (Uri.parse(line.trim()).isAbsolute() && !isAbsoluteUrl(line.trim()))) {
                output.append(line).append((char) ConstEncrypt.a(-1287549778, 1188576889));
            } else {
                // Any remaining line is taken as a local path, relative to the playlist unless
                // rooted, and rewritten onto the file route.
                output.append(baseUrl).append(StringEncrypt.r(new int[]{62877,19621,34692,53377,4522}, -929493151)).append(encodePath(stripPrefix(line.trim()))).append((char) ConstEncrypt.a(-1853461262, 1679810085));
            }
        }
        return output.toString();
    }

    /**
     * Replaces the value between the attribute and the next closing character, unless it is an
     * address of another scheme. A line missing either end is returned unchanged.
     */
    public final String rewriteLink(String line) {
        String attribute = StringEncrypt.r(new int[]{62951,19588,34728,53467,4519}, -929493151);
        int start = line.indexOf(attribute);
        if (start < 0) {
            return line;
        }
        // The value begins right after the attribute text and ends at the next closing character
        // found from that point on.
        int valueStart = start + attribute.length();
        int valueEnd = line.indexOf(ConstEncrypt.a(-210614314, 116127017), valueStart);
        if (valueEnd < 0) {
            return line;
        }
        String value = line.substring(valueStart, valueEnd);
        // Only the trimmed value is tested and rewritten, while the surrounding text, including
        // quotes or spacing outside the value, is copied unchanged.
        String replacement = Uri.parse(value.trim()).isAbsolute() && !isAbsoluteUrl(value.trim()) ? value
                : baseUrl + StringEncrypt.r(new int[]{62877,19621,34692,53377,4522}, -929493151) + encodePath(stripPrefix(value.trim()));
        return new StringBuilder(line.substring(0, valueStart)).append(replacement).append(line.substring(valueEnd)).toString();
    }

    /**
     * A Uri source is sent with offsets relative to the whole stream, with no header skipped and
     * no chunk processing.
     */
    public final void serveUri(OutputStream output, Uri audioUri, String range, boolean head) throws IOException {
        long total = getContentLength(audioUri);
        if (total <= ConstEncrypt.b(-1706185525066702519L, -8084666620780883052L)) {
            sendStatus(output, ConstEncrypt.a(-1066662988, 905294077), StringEncrypt.r(new int[]{62967,19643,34705,53394,4604,16776,48975,63404,15747,23246}, -929493151));
            return;
        }
        String type = mimeTypeOf(displayName != null ? displayName : StringEncrypt.r(new int[]{62943,19635,34693,53391,4580,16774,48996,63413,15835}, -929493151));
        long start = ConstEncrypt.b(3906682870976496632L, 5884028348139696421L);
        long end = total - ConstEncrypt.b(1989968888911964400L, 8935948623656819244L);
        boolean partial = false;
        // Without a matching range prefix the whole stream is sent with partial left false.
        if (!TextUtils.isEmpty(range) && range.regionMatches(true, 0, StringEncrypt.r(new int[]{62928,19631,34709,53379,4598,16789}, -929493151), 0,
                ConstEncrypt.a(-1725218580, 1823666743))) {
            try {
                String value = range.substring(ConstEncrypt.a(1545779787, -1447360368)).trim();
                int delimiter = value.indexOf(ConstEncrypt.a(-1396132218, 1498481782));
                if (delimiter >= 0) {
                    String startText = value.substring(0, delimiter).trim();
                    String endText = value.substring(delimiter + 1).trim();
                    if (!startText.isEmpty()) {
                        start = Long.parseLong(startText);
                        if (!endText.isEmpty()) {
                            end = Long.parseLong(endText);
                        }
                    } else if (!endText.isEmpty()) {
                        // A range with no start counts back from the end; with total 1000 and the
                        // text 200, start becomes 800.
                        start = total - Long.parseLong(endText);
                    }
                }
                // partial is set even when the value has no delimiter, in which case the whole
                // stream is sent under the partial status.
                partial = true;
            } catch (NumberFormatException ignored) {
                // A number that fails to parse resets both bounds, and because the assignment to
                // partial above is skipped, a full response follows.
                start = ConstEncrypt.b(6565094306077523206L, 4360876112233435099L);
                end = total - ConstEncrypt.b(-1979602295164881112L, -9000410906361887244L);
            }
            // Out-of-range bounds are clamped instead of refused; only a start past the end after
            // clamping gets the status reply below.
            if (start < ConstEncrypt.b(-2252049464592308533L, -8709949355265338346L)) {
                start = ConstEncrypt.b(-6126103728978627075L, -3646610744221251808L);
            }
            if (end >= total) {
                end = total - ConstEncrypt.b(-7697396414794858113L, -958618581118995549L);
            }
            if (start > end) {
                sendStatus(output, ConstEncrypt.a(-1672093186, 1774998147), StringEncrypt.r(new int[]{62944,19639,34703,53377,4576,16776,48967,63402,15771,23179,39941,54885,24620,8854,61465,44830,25953,11609,43897,28495,9870}, -929493151));
                return;
            }
        }
        // The length written into the headers is derived from the clamped bounds, and the same
        // value limits the copy.
        long length = end - start + ConstEncrypt.b(-1081197246593422286L, -7538525421702045970L);
        sendHeaders(output, type, partial, start, end, total, length, head);
        if (!head) {
            writeUriRange(output, audioUri, start, length);
        }
    }

    /**
     * Range offsets here are positions inside the content after any recognised header, not inside
     * the file.
     */
    public final void serveFile(OutputStream output, File targetFile, String range, boolean head) throws IOException {
        long total = targetFile.length();
        if (total <= ConstEncrypt.b(-7300784758017296618L, -202256034040691253L)) {
            sendStatus(output, ConstEncrypt.a(-58247066, 152996655), StringEncrypt.r(new int[]{62967,19643,34705,53394,4604,16776,48975,63404,15747,23246}, -929493151));
            return;
        }
        byte[] xorKey = readHeadBytes(targetFile);
        // Files recognised by their header are served past a header of a different size
        long headerSize = xorKey != null ? ConstEncrypt.b(-5687179263694161656L, -2987008795687580731L) : ConstEncrypt.b(2568481629685084212L, 4916245980378514153L);
        // A file no larger than its header has nothing to serve and gets a status reply.
        long contentLen = total - headerSize;
        if (contentLen <= ConstEncrypt.b(-2567060534685586917L, -4917667118121641786L)) {
            sendStatus(output, ConstEncrypt.a(-1581014219, 1415188604), StringEncrypt.r(new int[]{62967,19643,34705,53394,4604,16776,48975,63404,15747,23246}, -929493151));
            return;
        }
        String type = mimeTypeOf(targetFile.getName());
        long start = ConstEncrypt.b(5177549414179326988L, 2325350571670339281L);
        long end = contentLen - ConstEncrypt.b(643977437484374644L, 8030140055236831400L);
        boolean partial = false;
        if (!TextUtils.isEmpty(range) && range.regionMatches(true, 0, StringEncrypt.r(new int[]{62928,19631,34709,53379,4598,16789}, -929493151), 0,
                ConstEncrypt.a(-1771490657, 1676705860))) {
            try {
                String value = range.substring(ConstEncrypt.a(-472015376, 373567275)).trim();
                int delimiter = value.indexOf(ConstEncrypt.a(990097841, -828767423));
                if (delimiter >= 0) {
                    String startText = value.substring(0, delimiter).trim();
                    String endText = value.substring(delimiter + 1).trim();
                    if (!startText.isEmpty()) {
                        start = Long.parseLong(startText);
                        if (!endText.isEmpty()) {
                            end = Long.parseLong(endText);
                        }
                    } else if (!endText.isEmpty()) {
                        // The suffix form counts back from contentLen, so a header at the file's
                        // front is never included.
                        start = contentLen - Long.parseLong(endText);
                    }
                }
                partial = true;
            } catch (NumberFormatException ignored) {
                start = ConstEncrypt.b(-7546203200198136985L, -1091674381020587590L);
                end = contentLen - ConstEncrypt.b(8217627251242430397L, 1555421610658651489L);
            }
            if (start < ConstEncrypt.b(2009714044206615479L, 8970299105705539946L)) {
                start = ConstEncrypt.b(-366723257385165303L, -7100429595673400108L);
            }
            if (end >= contentLen) {
                end = contentLen - ConstEncrypt.b(5279169010161955885L, 3376705737897903857L);
            }
            if (start > end) {
                sendStatus(output, ConstEncrypt.a(-1237002790, 1138583207), StringEncrypt.r(new int[]{62944,19639,34703,53377,4576,16776,48967,63402,15771,23179,39941,54885,24620,8854,61465,44830,25953,11609,43897,28495,9870}, -929493151));
                return;
            }
        }
        // The total passed on is contentLen, so the headers describe the content without the
        // header bytes.
        long length = end - start + ConstEncrypt.b(5101243594956848089L, 2401638790117067013L);
        sendHeaders(output, type, partial, start, end, contentLen, length, head);
        if (!head) {
            writeFileRange(output, targetFile, start, length, xorKey, headerSize);
        }
    }

    /**
     * The length header is built from body.length, so a HEAD reply still reports the size of the
     * body it leaves out.
     */
    public final void sendBytes(OutputStream output, byte[] body, boolean head) throws IOException {
        String headers = StringEncrypt.r(new int[]{62970,19586,34741,53430,4522,16793,48935,63476,15823,23193,40038,54836,24696,8880,61473,44917,25858,11643,43892,28493,9887,61780,45731,25744,56953,5562,23168,48105,65274,12712,16688,33600,54455,3568,17488,35331,18450,3766,49399,37879,21341,1356,64843,47944,31679,6221,54791,37036,41486,60663,13821,27860,43930,59921,27014,42621,58300,12941,31825,42552,40038,23077,6625,63963,46903,29502,1320,52602,38475,18659,2653,51380,36457,51198,732,21953,40822,51067}, -929493151)
                + body.length
                + StringEncrypt.r(new int[]{62911,19676,34720,53381,4582,16845,49017,63409,15810,23289,39991,54890,24639,8858,61465,44866,25896,11610,43874,28503,9870,61762,45760,25838,56853,5517,23194,48124,65260,12769,16701,33634,54440,3566,17480,35352,18462,3771,49326,37855,21342,1358,64779,47945,31740,6246,54875,37028,41497,60654,13823,27787,43924,59990,27131,42514,58264,12951,31821,42554,39950,23116,6614,63965,46902,29476,1399,52532,38492,18594,2686,51362,36450,51092,674,21924,40774}, -929493151);
        output.write(headers.getBytes(StandardCharsets.US_ASCII));
        if (!head) {
            output.write(body);
        }
        output.flush();
    }

    /**
     * The message doubles as the reason phrase and as the body. The body is written whatever the
     * request method, and the connection is closed afterward by handleClient.
     */
    public final void sendStatus(OutputStream output, int code, String message) throws IOException {
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        builder.append(StringEncrypt.r(new int[]{62970,19586,34741,53430,4522,16793,48935,63476,15823}, -929493151)).append(code).append(StringEncrypt.r(new int[]{62866}, -929493151)).append(message)
                .append(StringEncrypt.r(new int[]{62911,19676,34722,53385,4587,16860,49004,63403,15771,23174,39938,54909,24616,8858,61520,44888,25980,11613,43875,28503,9924,61761,45729,25733,56893,5504,23284,48019,65244,12797,16766,33621,54434,3566,17480,35399,18493,3762,49389,37881,21318,1354,64862,47902}, -929493151));
        builder.append(body.length)
                .append(StringEncrypt.r(new int[]{62911,19676,34722,53385,4587,16838,49004,63398,15771,23234,39993,54890,24674,8927,61449,44820,25959,11595,43902,28462,9953,61756,45767}, -929493151));
        output.write(builder.toString().getBytes(StandardCharsets.US_ASCII));
        output.write(body);
        output.flush();
    }

    /**
     * Writes the status line, then the type and fixed headers. A range header built from
     * rangeStart, rangeEnd and total is added only when partial, and the length header is always
     * added.
     */
    public final void sendHeaders(OutputStream output, String type, boolean partial, long rangeStart, long rangeEnd, long total, long length, boolean head) throws IOException {
        String status = partial ? StringEncrypt.r(new int[]{62848,19686,34775,53446,4565,16841,49019,63409,15750,23242,39994,54820,24603,8848,61444,44812,25965,11606,43887}, -929493151)
                : StringEncrypt.r(new int[]{62848,19686,34769,53446,4554,16867}, -929493151);
        StringBuilder builder = new StringBuilder();
        builder.append(StringEncrypt.r(new int[]{62970,19586,34741,53430,4522,16793,48935,63476,15823}, -929493151)).append(status).append(StringEncrypt.r(new int[]{62911,19676}, -929493151));
        builder.append(StringEncrypt.r(new int[]{62961,19641,34703,53394,4576,16838,49021,63464,15803,23250,39974,54881,24674,8927}, -929493151)).append(type).append(StringEncrypt.r(new int[]{62911,19676}, -929493151));
        builder.append(StringEncrypt.r(new int[]{62963,19637,34690,53379,4597,16860,48932,63383,15758,23237,39985,54881,24619,8901,61514,44826,25969,11596,43902,28496,9958,61755}, -929493151));
        builder.append(StringEncrypt.r(new int[]{62963,19637,34690,53379,4598,16859,48932,63366,15744,23237,39970,54902,24631,8851,61511,44857,25956,11604,43892,28500,9926,61822,45759,25741,56883,5511,23191,48035,65215,12728,16669,33579}, -929493151));
        if (partial) {
            builder.append(StringEncrypt.r(new int[]{62961,19641,34703,53394,4576,16838,49021,63464,15805,23242,39992,54883,24637,8901,61514,44826,25969,11596,43902,28496,9931}, -929493151))
                    .append(rangeStart).append((char) ConstEncrypt.a(1293859850, -1199108358)).append(rangeEnd).append((char) ConstEncrypt.a(1195363689, -1297711205))
                    .append(total).append(StringEncrypt.r(new int[]{62911,19676}, -929493151));
        }
        builder.append(StringEncrypt.r(new int[]{62961,19641,34703,53394,4576,16838,49021,63464,15779,23246,39992,54883,24620,8855,61520,44888}, -929493151)).append(length)
                .append(StringEncrypt.r(new int[]{62911,19676}, -929493151));
        builder.append(StringEncrypt.r(new int[]{62961,19641,34703,53384,4576,16843,49021,63404,15744,23237,40044,54820,24635,8851,61445,44811,25965,11573,43793,28462,9953}, -929493151));
        output.write(builder.toString().getBytes(StandardCharsets.US_ASCII));
        // With a body to follow, flushing is left to the body writer
        if (head) {
            // For a HEAD request nothing else is written, so the headers are flushed here.
            output.flush();
        }
    }

    /**
     * Opens and closes a descriptor only to read its stat size. It returns a constant when there
     * is no context or no descriptor, and getStatSize reports -1 when the descriptor is not a
     * regular file.
     */
    public static long getContentLength(Uri uri) throws IOException {
        Context context = YcApp.getContext();
        if (context == null) return ConstEncrypt.b(6453038768823997569L, -4472878546172094045L);
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, StringEncrypt.r(new int[]{62912}, -929493151))) {
            return pfd != null ? pfd.getStatSize() : ConstEncrypt.b(-1974594050345836424L, 9005014625127705946L);
        }
    }

    /**
     * The range is copied straight from the descriptor's channel. If the context is missing, the
     * problem is reported and nothing is written after the headers that were already sent.
     */
    public final void writeUriRange(OutputStream output, Uri audioUri, long start, long length) throws IOException {
        Context context = YcApp.getContext();
        if (context == null) {
            ErrorReporter.report(StringEncrypt.r(new int[]{62972,19641,34753,53383,4597,16856,48937,63398,15744,23237,39970,54881,24608,8843}, -929493151));
            return;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(audioUri, StringEncrypt.r(new int[]{62912}, -929493151))) {
            if (pfd == null) {
                throw new IOException(StringEncrypt.r(new int[]{62961,19639,34703,53384,4586,16860,48937,63402,15775,23246,39992,54820,24635,8848,61444,44812,25965,11606,43887,28419,9886,61763,45732}, -929493151));
            }
            try (FileInputStream inputStream = new FileInputStream(pfd.getFileDescriptor());
                 FileChannel channel = inputStream.getChannel()) {
                // The position is set on the channel, so the stream's own read position is not
                // involved.
                channel.position(start);
                ByteBuffer buffer = ByteBuffer.allocate(ConstEncrypt.a(-612291463, 773430948));
                long remaining = length;
                while (remaining > ConstEncrypt.b(-1973210400993266786L, -9006451188741635773L)) {
                    ((Buffer) buffer).clear();
                    ((Buffer) buffer).limit((int) Math.min(buffer.capacity(), remaining));
                    int read = channel.read(buffer);
                    // At end of stream the loop stops early, so the client can receive fewer bytes
                    // than the length header announced.
                    if (read <= 0) break;
                    output.write(buffer.array(), 0, read);
                    remaining -= read;
                }
                output.flush();
            }
        }
    }

    /**
     * Seeks past the header plus the start of the range, then copies in buffer-sized chunks; when
     * a key is present each chunk passes through VideoCrypto.processChunk before it is written.
     */
    public final void writeFileRange(OutputStream output, File targetFile, long start, long length, byte[] xorKey, long headerSize) throws IOException {
        try (RandomAccessFile accessFile = new RandomAccessFile(targetFile, StringEncrypt.r(new int[]{62912}, -929493151))) {
            accessFile.seek(headerSize + start);
            byte[] buffer = new byte[ConstEncrypt.a(-590303985, 692592594)];
            long remaining = length;
            // The offset given to processChunk starts at the range start and grows by each chunk,
            // so every chunk is processed at its position within the content, not within the file.
            long cipherOffset = start;
            while (remaining > ConstEncrypt.b(1016640331040227183L, 7603416726233238962L)) {
                int chunk = accessFile.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                // A short file ends the copy early, in the same way as in writeUriRange.
                if (chunk <= 0) {
                    break;
                }
                if (xorKey != null) {
                    VideoCrypto.processChunk(xorKey, cipherOffset, buffer, 0, chunk);
                    cipherOffset += chunk;
                }
                output.write(buffer, 0, chunk);
                remaining -= chunk;
            }
            output.flush();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. At the
        // call site T is inferred as RuntimeException, which lets start rethrow checked exceptions
        // without wrapping them; the declared return type only makes the throw statement there
        // compile.
        throw (T) throwable;
    }
}
