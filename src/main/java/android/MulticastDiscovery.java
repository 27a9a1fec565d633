/*
 * Finds hosts on the local network over UDP. start launches two worker threads: one sends probes
 * from an ephemeral unicast socket and reads the replies, and the other joins a multicast group
 * and reads announcements. Both threads pass each datagram's text to handleResponse, which pulls a
 * host value out through extractPayload and adds it to, or removes it from, the shared
 * synchronized discoveredHosts set, telling the DiscoveryListener only on a change. The volatile
 * running flag is the shared stop signal: stop clears it and closes both sockets, which ends any
 * blocked receive. Listener callbacks run on the worker threads, not on the caller's thread.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MulticastDiscovery {
    /**
     * Texts that sendProbes sends as one probe datagram each, in array order; filled once by the
     * static initializer.
     */
    public static final String[] probeTargets;

    /**
     * Written by both worker threads and cleared by stop or clearDiscoveredHosts, hence the
     * synchronized wrapper; the results of add and remove decide whether the listener hears of a
     * host, so a host is reported once until it is lost or the set is cleared.
     */
    public final Set discoveredHosts;
    /**
     * Volatile so each worker thread sees stop clearing it; each receive loop rechecks it after
     * every packet or timeout.
     */
    public volatile boolean running;
    /**
     * Created and bound by unicastListen on its own thread, and read by sendProbe, restart and
     * stop; null until that thread has run.
     */
    public DatagramSocket unicastSocket;
    /**
     * Created by multicastListen; stop closes it to end that thread's blocking receive.
     */
    public MulticastSocket multicastSocket;

    /**
     * Both methods are called from the worker threads, and they can run concurrently because the
     * two sockets are read in parallel.
     */
    public interface DiscoveryListener {
        void onHostFound(String host);

        void onHostLost(String host);
    }

    static {
        probeTargets = new String[]{
                StringEncrypt.r(new int[]{52888, 30715, 48336, 60291, 10921, 31380, 33854, 52479, 1757, 24981, 42874, 60790, 23410, 6608, 52059, 37975, 24186, 5640, 36918, 21531, 7566, 51722, 35319, 24525, 58722, 11986, 25027, 33020, 50573, 2728, 31275, 47127, 61433, 13965, 32518, 45403, 29514, 13805, 64430, 43172, 26655, 15943, 50698}, -1438296376),
                StringEncrypt.r(new int[]{52888, 30715, 48336, 60291, 10921, 31380, 33854, 52479, 1757, 24981, 42874, 60790, 23410, 6608, 52059, 37975, 24186, 5640, 36918, 21531, 7566, 51722, 35319, 24525, 58722, 11986, 25027, 33020, 50573, 2728, 31275, 47127, 61433, 13965, 32518, 45403, 29514, 13805, 64430, 43172, 26655, 15943, 50697}, -1438296376),
                StringEncrypt.r(new int[]{52888, 30715, 48336, 60291, 10921, 31380, 33854, 52479, 1757, 24981, 42874, 60790, 23410, 6608, 52059, 37975, 24186, 5640, 36918, 21531, 7566, 51741, 35319, 24521, 58749, 11992, 25029, 32931, 50682, 2700, 31257, 47146, 61418, 14014, 32525, 45382, 29534, 13799, 64430, 43189, 26711, 15948}, -1438296376),
                StringEncrypt.r(new int[]{52888, 30715, 48336, 60291, 10921, 31380, 33854, 52479, 1757, 24981, 42874, 60790, 23410, 6608, 52059, 37975, 24186, 5640, 36918, 21531, 7566, 51741, 35319, 24521, 58749, 11992, 25029, 32931, 50682, 2700, 31257, 47146, 61418, 14014, 32525, 45382, 29534, 13799, 64430, 43189, 26711, 15951}, -1438296376),
                StringEncrypt.r(new int[]{52894, 30714, 48346, 60361, 10976, 31382, 33850, 52470}, -1438296376)
        };
    }

    public MulticastDiscovery() {
        this.running = false;
        this.discoveredHosts = Collections.synchronizedSet(new HashSet());
    }

    public void start(final DiscoveryListener listener) {
        if (JniBridge.ji(this.running ? 1 : 0, -1067498851, -1485248490, -1833035690) != 0) {
            return;
        }
        // Set before the threads start, because each loop checks the flag first and would
        // otherwise exit immediately.
        this.running = true;
        // Each socket gets its own named thread, which runs its listen method until running
        // becomes false or the socket fails.
        new Thread(() ->
                MulticastDiscovery.this.runUnicastLoop(listener),
                StringEncrypt.r(new int[]{52926, 30682, 48378, 60393, 10999, 31418, 33797, 52479, 1745, 24966, 42858, 60723}, -1438296376)
        ).start();
        new Thread(() -> MulticastDiscovery.this.runMulticastLoop(listener), StringEncrypt.r(new int[]{52926, 30682, 48378, 60393, 10999, 31417, 33849, 52462, 1753, 24978, 42864}, -1438296376)).start();
    }

    /**
     * Clearing running first means that when the socket close interrupts a receive,
     * unicastListen's catch sees the stop and skips its error path. Emptying the set makes a later
     * start report every host again.
     */
    public void stop() {
        this.running = false;
        closeQuietly(this.unicastSocket);
        closeQuietly(this.multicastSocket);
        this.discoveredHosts.clear();
    }

    /**
     * Resends the probes over the existing unicast socket without reopening it, and only when the
     * checks on running, the socket reference and its closed state all pass. A failed send is
     * caught here. Known hosts stay in the set, so their replies do not fire onHostFound again.
     */
    public void restart() {
        if (JniBridge.ji(this.running ? 1 : 0, -1914794065, -2041837798, -32818584) != 0
                && JniBridge.jo(this.unicastSocket, 1410811482, 19957482, -1598131603) != null
                && JniBridge.ji(this.unicastSocket.isClosed() ? 1 : 0, 1407638332, 2080925511, -629731674) == 0) {
            try {
                sendProbes();
            } catch (Exception e) {
                StringEncrypt.r(new int[]{52926, 30682, 48378, 60393, 10889, 31378, 33847, 52456, 1747, 24988, 42860, 60713}, -1438296376);
                StringEncrypt.r(new int[]{52925, 30700, 48332, 60368, 10933, 31379, 33855, 52473, 1680, 24967, 42860, 60730, 23413, 6595, 52061, 37895, 24113, 5638, 36909, 21520, 7633, 51722}, -1438296376);
            }
        }
    }

    /**
     * After this, the next message from each host fires onHostFound again, because add succeeds
     * once more.
     */
    public void clearDiscoveredHosts() {
        this.discoveredHosts.clear();
    }

    /**
     * Body of the unicast worker thread.
     */
    public final void runUnicastLoop(DiscoveryListener listener) {
        unicastListen(listener);
    }

    /**
     * Body of the multicast worker thread.
     */
    public final void runMulticastLoop(DiscoveryListener listener) {
        multicastListen(listener);
    }

    public final void unicastListen(DiscoveryListener listener) {
        // proceed only when the native gate returns 0
        switch (JniBridge.x(2142239977)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        // Kept as a local so the finally block closes the socket this call created, even if the
        // field is later reassigned.
        DatagramSocket socket = null;
        try {
            // Created unbound because reuse-address must be set before binding to take effect.
            this.unicastSocket = socket = new DatagramSocket(null);
            this.unicastSocket.setReuseAddress(true);
            // Port 0 lets the OS choose a free ephemeral port; replies to the probes come back to
            // this port.
            this.unicastSocket.bind(new InetSocketAddress(0));
            // The timeout makes receive return periodically with SocketTimeoutException, so the
            // loop can notice that running was cleared even when no traffic arrives.
            this.unicastSocket.setSoTimeout(ConstEncrypt.a(-360019290, 521352131));
            // Probes are sent only after binding, so the replies reach the port the probes came
            // from.
            sendProbes();
            int bufSize = ConstEncrypt.a(1513547434, -1347468169);
            // A single buffer is reused for every packet. The DatagramPacket is rebuilt each time
            // so its length resets to the full buffer, and longer datagrams are truncated to the
            // buffer size.
            byte[] buf = new byte[bufSize];
            while (JniBridge.ji(this.running ? 1 : 0, 20711184, -1397891806, 1476946159) != 0) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, bufSize);
                    this.unicastSocket.receive(packet);
                    // Only packet.getLength() bytes are decoded, with the platform default
                    // charset, so stale bytes left from an earlier, longer packet are ignored; the
                    // String is built before the next receive overwrites the buffer.
                    handleResponse(new String(packet.getData(), 0, packet.getLength()), listener);
                } catch (SocketTimeoutException ignored) {
                }
            }
        } catch (Exception e) {
            // Any failure, including the SocketException caused by stop closing the socket, ends
            // this thread; the running check separates a requested stop from an unexpected
            // failure.
            if (JniBridge.ji(this.running ? 1 : 0, -1603863052, 889366561, 1627252488) != 0) {
                StringEncrypt.r(new int[]{52926, 30682, 48378, 60393, 10889, 31378, 33847, 52456, 1747, 24988, 42860, 60713}, -1438296376);
                StringEncrypt.r(new int[]{52896, 30628, 48365, 60412, 10907, 31397, 33813, 52434, 1680, 24984, 42848, 60712, 23411, 6597, 52059, 37954, 24101, 5703, 36897, 21518, 7622, 51713, 35296}, -1438296376);
            }
        } finally {
            closeQuietly(socket);
        }
    }

    public final void multicastListen(DiscoveryListener listener) {
        MulticastSocket msocket = null;
        try {
            this.multicastSocket = msocket = new MulticastSocket(null);
            this.multicastSocket.setReuseAddress(true);
            // Bound to a fixed port from ConstEncrypt.a rather than 0, because group traffic
            // arrives at a known port; reuse lets other sockets on the device share that port.
            this.multicastSocket.bind(new InetSocketAddress(ConstEncrypt.a(-391802172, 490481525)));
            // Same group address that sendProbe sends to.
            InetSocketAddress groupAddr = new InetSocketAddress(InetAddress.getByName(StringEncrypt.r(new int[]{52959, 30650, 48263, 60311, 10984, 31426, 33891, 52404, 1666, 25025, 42812, 60789, 23349, 6549, 51973}, -1438296376)), ConstEncrypt.a(-1556673988, 1454292877));
            NetworkInterface nif = findMulticastInterface();
            // If findMulticastInterface returns null, joinGroup falls back to the socket's default
            // interface.
            this.multicastSocket.joinGroup(groupAddr, nif);
            this.multicastSocket.setSoTimeout(ConstEncrypt.a(-1275442587, 1180955392));
            int bufSize = ConstEncrypt.a(-207476156, 104564889);
            byte[] buf = new byte[bufSize];
            while (JniBridge.ji(this.running ? 1 : 0, 2044727962, -282401225, 1666401904) != 0) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, bufSize);
                    this.multicastSocket.receive(packet);
                    handleResponse(new String(packet.getData(), 0, packet.getLength()), listener);
                } catch (SocketTimeoutException ignored) {
                }
            }
        } catch (Exception e) {
            // Unlike unicastListen, this catch does not check running, so a close done by stop
            // also ends up here.
            StringEncrypt.r(new int[]{52926, 30682, 48378, 60393, 10889, 31378, 33847, 52456, 1747, 24988, 42860, 60713}, -1438296376);
            StringEncrypt.r(new int[]{52899, 30662, 48362, 60400, 10908, 31406, 33910, 52470, 1753, 24967, 42877, 60734, 23401, 6597, 52039, 37895, 24121, 5640, 36912, 21596, 7637, 51736, 35315, 24530, 58727, 11984, 25028, 32938, 50597, 2807, 31343}, -1438296376);
            e.getMessage();
        } finally {
            closeQuietly(msocket);
        }
    }

    /**
     * Handles text from either socket in the same way. A null or empty host drops the message,
     * which covers a missing marker and a non-zero gate in extractPayload. If the lowercased
     * message contains the second marker string, it is a removal; otherwise it is an arrival.
     * Example: the first arrival for host H adds H and calls onHostFound(H), a repeat does
     * nothing, a removal calls onHostLost(H), and a removal for an unknown host is silent.
     */
    public final void handleResponse(String message, DiscoveryListener listener) {
        String host = extractPayload(message);
        if (JniBridge.jo(host, -1876991194, 1199889712, 570559691) == null
                || JniBridge.ji(host.isEmpty() ? 1 : 0, -8754166, 1112493828, 1219269075) != 0) {
            return;
        }
        boolean removesHost = JniBridge.ji(message.toLowerCase(Locale.ROOT)
                .contains(StringEncrypt.r(new int[]{52894, 30714, 48346, 60361, 10976, 31381, 33839, 52479, 1746, 24973, 42860}, -1438296376)) ? 1 : 0, -1851265723, -2058341554, -512856874) != 0;
        if (removesHost) {
            if (JniBridge.ji(this.discoveredHosts.remove(host) ? 1 : 0, 1564660484, -920320049, 1644062230) != 0) {
                listener.onHostLost(host);
            }
        } else if (JniBridge.ji(this.discoveredHosts.add(host) ? 1 : 0, 1931322657, 415886148, -1639056200) != 0) {
            listener.onHostFound(host);
        }
    }

    public static String extractPayload(String message) {
        // proceed only when the native gate returns 0
        switch (JniBridge.x(-76065181)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return null;
            case 2:
                CheckCodeTwoHandler.handle();
                return null;
            case 3:
                CheckCodeThreeHandler.handle();
                return null;
            default:
                CheckCodeOtherHandler.handle();
                return null;
        }
        String marker = StringEncrypt.r(new int[]{52865, 30694, 48349, 60376, 10926, 31390, 33849, 52468, 1674}, -1438296376);
        // The marker is matched without regard to case by lowercasing the message, but the
        // substring is cut from the original message, so the returned value keeps its case.
        int start = message.toLowerCase(Locale.ROOT).indexOf(marker);
        if (start < 0) {
            return null;
        }
        // Example: a marker of length m found at index 10 gives a value that starts at 10+m.
        int start2 = start + marker.length();
        // The first terminator character after the marker is used when present, even if the second
        // one appears earlier.
        int end = message.indexOf(ConstEncrypt.a(1838451732, -1743962428), start2);
        if (end < 0) {
            end = message.indexOf(ConstEncrypt.a(-1519727730, 1358133593), start2);
        }
        if (end < 0) {
            // With neither terminator present, the value runs to the end of the message.
            end = message.length();
        }
        // Trimmed, so a value made only of whitespace becomes empty and handleResponse rejects it.
        return message.substring(start2, end).trim();
    }

    /**
     * Picks an interface for joining the group. Only interfaces that pass the up, non-loopback and
     * non-point-to-point checks and have an address passing the Inet4Address check are considered.
     * The first candidate whose lowercased name matches one of six prefixes is returned at once;
     * otherwise the first other candidate is returned. The result is null when there are no
     * candidates or when listing the interfaces throws.
     */
    public static NetworkInterface findMulticastInterface() {
        try {
            Enumeration<NetworkInterface> ifs = NetworkInterface.getNetworkInterfaces();
            if (JniBridge.jo(ifs, -2071264715, -700796818, -1490550650) == null) {
                return null;
            }
            NetworkInterface fallback = null;
            while (JniBridge.ji(ifs.hasMoreElements() ? 1 : 0, -1027939987, 965164818, 245656738) != 0) {
                NetworkInterface nif = ifs.nextElement();
                if (JniBridge.ji(nif.isUp() ? 1 : 0, 1121455836, 954500195, -1884997534) != 0 && JniBridge.ji(nif.isLoopback() ? 1 : 0, -675606963, 208213017, 776710281) == 0 && JniBridge.ji(nif.isPointToPoint() ? 1 : 0, 1257659613, 1553433368, -470258408) == 0) {
                    String name = nif.getName().toLowerCase(Locale.ROOT);
                    boolean hasIpv4 = false;
                    Enumeration<InetAddress> addrs = nif.getInetAddresses();
                    // Stops at the first address that passes the Inet4Address check; one such
                    // address is enough.
                    while (JniBridge.ji(addrs.hasMoreElements() ? 1 : 0, -2032357016, 1408371732, 548868001) != 0) {
                        if (JniBridge.ji(JniBridge.i(addrs.nextElement(), Inet4Address.class) ? 1 : 0, 444064106, -815626714, 546100625) != 0) {
                            hasIpv4 = true;
                            break;
                        }
                    }
                    if (JniBridge.ji(hasIpv4 ? 1 : 0, -433816609, -1495723552, -1251682078) == 0) {
                        continue;
                    } else if (JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{52890, 30693, 48351, 60375}, -1438296376)) ? 1 : 0, 172682248, 647724761, -649584628) == 0 && JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{52890, 30688, 48344, 60368}, -1438296376)) ? 1 : 0, -1652322690, -467014013, -1942760928) == 0 && JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{52872, 30717, 48342}, -1438296376)) ? 1 : 0, -1072734903, -1569896906, -1745114718) == 0 && JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{52876, 30713}, -1438296376)) ? 1 : 0, 1636815434, 1213493029, -599650382) == 0 && JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{52894, 30718, 48338, 60376, 10932}, -1438296376)) ? 1 : 0, -1255379569, -2114449713, -1051864675) == 0 && JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{52872, 30695}, -1438296376)) ? 1 : 0, -1157072548, -1069846477, -1901413454) == 0) {
                        // Only the first candidate without a matching prefix is kept, so later
                        // ones cannot replace it.
                        if (JniBridge.jo(fallback, -1335531852, 1713054973, 602402964) == null) {
                            fallback = nif;
                        }
                    } else {
                        return nif;
                    }
                }
            }
            return fallback;
        } catch (SocketException ignored) {
            StringEncrypt.r(new int[]{52926, 30682, 48378, 60393, 10889, 31378, 33847, 52456, 1747, 24988, 42860, 60713}, -1438296376);
            StringEncrypt.r(new int[]{52907, 30696, 48343, 60373, 10943, 31379, 33910, 52462, 1759, 25044, 42863, 60722, 23401, 6596, 51989, 38000, 24126, 5665, 36909, 21596, 7645, 51712, 35302, 24542, 58745, 11991, 25031, 32933, 50597}, -1438296376);
            return null;
        }
    }

    /**
     * An IOException from any send stops the remaining targets and propagates to unicastListen's
     * catch or to restart's catch.
     */
    public final void sendProbes() throws IOException {
        // proceed only when the native gate returns 0
        switch (JniBridge.x(-1026920636)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        String[] targets = probeTargets;
        int length = targets.length;
        // Runs until JniBridge.jge reports that i has reached the number of targets.
        for (int i = 0; !JniBridge.jge(i, length, 1052330683, -1988026921, 1117906353); i++) {
            sendProbe(targets[i]);
        }
    }

    public final void sendProbe(String target) throws IOException {
        // Sends nothing when the unicast socket has not been created yet or is already closed, for
        // example after stop.
        if (JniBridge.jo(this.unicastSocket, -1140057084, 2008174303, 1042800646) == null || JniBridge.ji(this.unicastSocket.isClosed() ? 1 : 0, 700083538, -1013357479, 532331478) != 0) {
            return;
        }
        // Each probe is a fixed prefix, then the target, then a fixed suffix.
        String probe = StringEncrypt.r(new int[]{52896, 30628, 48365, 60412, 10907, 31397, 33813, 52434, 1680, 25054, 42793, 60691, 23379, 6644, 52069, 37896, 24166, 5705, 36981, 21617, 7614, 51750, 35293, 24552, 58719, 11915, 24966, 33012, 50675, 2804, 31329, 47180, 61357, 14058, 32589, 45319, 29467, 13757, 64498, 43251, 26712, 15949, 50689, 32848, 16567, 9030, 60742, 43935, 39211, 55189, 3727, 22432, 37073, 53507, 21131, 40244, 55543, 2499, 18188, 40241, 42832, 24857, 8846, 49800, 35945, 18531, 15991, 63033, 44354, 29596, 12612, 62403, 46336, 64764, 14807, 28357, 42014, 64526, 976, 17017, 33751, 58539}, -1438296376) + target + StringEncrypt.r(new int[]{52960, 30595, 48363, 60394, 10911, 31397, 33915, 52443, 1783, 25009, 42823, 60687, 23357, 6528, 52081, 37995, 24089, 5670, 36971, 21581, 7578, 51806, 35250, 24558, 58715, 11999, 25078, 33001, 50673, 2787, 31358, 47219, 61330, 14034, 32617}, -1438296376);
        byte[] bytes = probe.getBytes();
        // Sent from the unicast socket to the group address that multicastListen joins, so replies
        // return to the unicast socket's ephemeral port.
        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName(StringEncrypt.r(new int[]{52959, 30650, 48263, 60311, 10984, 31426, 33891, 52404, 1666, 25025, 42812, 60789, 23349, 6549, 51973}, -1438296376)), ConstEncrypt.a(-143137127, 49173288));
        this.unicastSocket.send(packet);
    }

    /**
     * Also accepts MulticastSocket, a subclass of DatagramSocket. Null and already closed sockets
     * are skipped, and exceptions from close are swallowed so that stop and the finally blocks
     * never fail here.
     */
    public static void closeQuietly(DatagramSocket socket) {
        try {
            if (JniBridge.jo(socket, -1540158666, 135152440, 1503984339) != null && JniBridge.ji(socket.isClosed() ? 1 : 0, 2070131129, -1503969935, 681655829) == 0) {
                socket.close();
            }
        } catch (Exception ignored) {
        }
    }
}
