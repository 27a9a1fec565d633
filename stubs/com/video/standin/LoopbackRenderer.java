/*
 * Stand-in for a DLNA media renderer (a TV or box on the local network, a device that can't be had
 * here). It runs on loopback: a UDP socket answers SSDP M-SEARCH probes with the address of its
 * device description, and a small HTTP server serves that description and accepts the control
 * calls of its AVTransport, ConnectionManager and RenderingControl services. It keeps the state a
 * renderer reports (current URI, transport state, position, volume) and records every control call
 * in arrival order. It plays nothing.
 */
package com.video.standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoopbackRenderer implements Closeable {

    /** One control call as the renderer received it. */
    public static final class Call {
        public final String path;
        public final String soapAction;
        public final String body;

        Call(String path, String soapAction, String body) {
            this.path = path;
            this.soapAction = soapAction;
            this.body = body;
        }
    }

    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:MediaRenderer:1";

    public final String friendlyName;
    public final String udn = "uuid:" + UUID.randomUUID();
    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private final ServerSocket httpSocket;
    private final DatagramSocket ssdpSocket;
    private final List<Call> calls = new ArrayList<>();
    private volatile boolean open = true;

    private volatile String currentUri = "";
    private volatile String transportState = "NO_MEDIA_PRESENT";
    private volatile String relTime = "00:00:00";
    private volatile int volume = 30;

    public LoopbackRenderer(String friendlyName) throws IOException {
        this.friendlyName = friendlyName;
        httpSocket = new ServerSocket(0, 16, loopback);
        ssdpSocket = new DatagramSocket(new InetSocketAddress(loopback, 0));
        startThread("renderer-http", this::acceptLoop);
        startThread("renderer-ssdp", this::ssdpLoop);
    }

    public String location() {
        return "http://" + loopback.getHostAddress() + ":" + httpSocket.getLocalPort() + "/description.xml";
    }

    /** Where the SSDP responder listens for M-SEARCH probes. */
    public InetSocketAddress ssdpAddress() {
        return new InetSocketAddress(loopback, ssdpSocket.getLocalPort());
    }

    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    @Override
    public void close() {
        open = false;
        try {
            httpSocket.close();
        } catch (IOException ignored) {
        }
        ssdpSocket.close();
    }

    private static void startThread(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void ssdpLoop() {
        byte[] buffer = new byte[2048];
        while (open) {
            try {
                DatagramPacket probe = new DatagramPacket(buffer, buffer.length);
                ssdpSocket.receive(probe);
                String text = new String(probe.getData(), 0, probe.getLength(), StandardCharsets.UTF_8);
                if (!text.startsWith("M-SEARCH")) {
                    continue;
                }
                byte[] reply = ("HTTP/1.1 200 OK\r\n"
                        + "CACHE-CONTROL: max-age=1800\r\n"
                        + "EXT:\r\n"
                        + "LOCATION: " + location() + "\r\n"
                        + "SERVER: Linux UPnP/1.0 LoopbackRenderer/1.0\r\n"
                        + "ST: " + DEVICE_TYPE + "\r\n"
                        + "USN: " + udn + "::" + DEVICE_TYPE + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                ssdpSocket.send(new DatagramPacket(reply, reply.length, probe.getSocketAddress()));
            } catch (IOException e) {
                if (!open) {
                    return;
                }
            }
        }
    }

    private void acceptLoop() {
        while (open) {
            try {
                Socket client = httpSocket.accept();
                startThread("renderer-client", () -> serve(client));
            } catch (IOException e) {
                if (!open) {
                    return;
                }
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String path = parts.length > 1 ? parts[1] : "/";
            int length = 0;
            String soapAction = "";
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-length")) {
                    length = Integer.parseInt(value);
                } else if (name.equals("soapaction")) {
                    soapAction = value.replace("\"", "");
                }
            }
            byte[] body = in.readNBytes(length);
            OutputStream out = socket.getOutputStream();
            if (method.equals("GET") && path.equals("/description.xml")) {
                respond(out, 200, description());
            } else if (method.equals("POST") && path.startsWith("/control/")) {
                String request = new String(body, StandardCharsets.UTF_8);
                synchronized (calls) {
                    calls.add(new Call(path, soapAction, request));
                }
                respond(out, 200, control(soapAction, request));
            } else {
                respond(out, 404, "");
            }
        } catch (IOException ignored) {
        }
    }

    /** Applies a control call and builds its response envelope with the out arguments. */
    private String control(String soapAction, String request) {
        int hash = soapAction.lastIndexOf('#');
        String serviceType = hash < 0 ? "" : soapAction.substring(0, hash);
        String action = hash < 0 ? soapAction : soapAction.substring(hash + 1);
        StringBuilder out = new StringBuilder();
        switch (action) {
            case "SetAVTransportURI":
                currentUri = unescape(argument(request, "CurrentURI"));
                transportState = "STOPPED";
                relTime = "00:00:00";
                break;
            case "Play":
                transportState = "PLAYING";
                break;
            case "Pause":
                transportState = "PAUSED_PLAYBACK";
                break;
            case "Stop":
                transportState = "STOPPED";
                break;
            case "Seek":
                relTime = argument(request, "Target");
                break;
            case "SetVolume":
                volume = Integer.parseInt(argument(request, "DesiredVolume").trim());
                break;
            case "GetVolume":
                out.append(element("CurrentVolume", String.valueOf(volume)));
                break;
            case "GetTransportInfo":
                out.append(element("CurrentTransportState", transportState))
                        .append(element("CurrentTransportStatus", "OK"))
                        .append(element("CurrentSpeed", "1"));
                break;
            case "GetPositionInfo":
                out.append(element("Track", "1"))
                        .append(element("TrackDuration", "00:10:00"))
                        .append(element("TrackURI", currentUri))
                        .append(element("RelTime", relTime))
                        .append(element("AbsTime", relTime));
                break;
            case "GetProtocolInfo":
                out.append(element("Source", ""))
                        .append(element("Sink", "http-get:*:video/mp4:*,http-get:*:application/vnd.apple.mpegurl:*"));
                break;
            default:
                // Any other action is accepted and answered with no out arguments.
                break;
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + "Response xmlns:u=\"" + serviceType + "\">" + out
                + "</u:" + action + "Response></s:Body></s:Envelope>";
    }

    private String description() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device><deviceType>" + DEVICE_TYPE + "</deviceType>"
                + "<friendlyName>" + friendlyName + "</friendlyName>"
                + "<manufacturer>Loopback</manufacturer><modelName>LoopbackRenderer</modelName>"
                + "<UDN>" + udn + "</UDN>"
                + "<iconList><icon><mimetype>image/png</mimetype><width>48</width><height>48</height>"
                + "<depth>24</depth><url>/icon.png</url></icon></iconList>"
                + "<serviceList>"
                + service("AVTransport")
                + service("ConnectionManager")
                + service("RenderingControl")
                + "</serviceList></device></root>";
    }

    private static String service(String name) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + name + ":1</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:" + name + "</serviceId>"
                + "<SCPDURL>/scpd/" + name + ".xml</SCPDURL>"
                + "<controlURL>/control/" + name + "</controlURL>"
                + "<eventSubURL>/event/" + name + "</eventSubURL></service>";
    }

    private static String element(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    private static String argument(String request, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(request);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String value) {
        return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static void respond(OutputStream out, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: text/xml; charset=\"utf-8\"\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString(StandardCharsets.UTF_8.name());
    }
}
