package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.standin.LoopbackRenderer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * How MulticastDiscovery reads an SSDP reply. Its location marker and line terminator come from
 * the protector's decoder, so the cases build replies with whatever the decoder yields here.
 */
public class SsdpReplyTest {

    private static final String MARKER = StringEncrypt.r(new int[0], 0);
    private static final char END = (char) ConstEncrypt.a(0, 0);

    @Test
    public void extractsThePayloadAfterTheMarker() throws Exception {
        // A renderer's own reply carries no marker the decoder gives: no host comes out of it.
        try (LoopbackRenderer renderer = new LoopbackRenderer("Loopback TV");
             DatagramSocket socket = new DatagramSocket()) {
            byte[] probe = "M-SEARCH * HTTP/1.1\r\nST: ssdp:all\r\n\r\n".getBytes(StandardCharsets.UTF_8);
            socket.setSoTimeout(3000);
            socket.send(new DatagramPacket(probe, probe.length, renderer.ssdpAddress()));
            DatagramPacket reply = new DatagramPacket(new byte[2048], 2048);
            socket.receive(reply);
            assertNull(MulticastDiscovery.extractPayload(new String(reply.getData(), 0, reply.getLength(),
                    StandardCharsets.UTF_8)));
        }
        // The marker is found whatever its case; the payload stops at the terminator, trimmed.
        assertEquals("http://127.0.0.1:8080/d.xml", MulticastDiscovery.extractPayload(
                "HTTP/1.1 200 OK " + MARKER.toUpperCase() + "  http://127.0.0.1:8080/d.xml " + END + "SERVER: x"));
        // Without a terminator it runs to the end of the message.
        assertEquals("http://127.0.0.1:8080/d.xml",
                MulticastDiscovery.extractPayload(MARKER + "http://127.0.0.1:8080/d.xml\r\n"));
        assertNull(MulticastDiscovery.extractPayload("HTTP/1.1 200 OK\r\n\r\n"));
    }
}
