/*
 * Finds devices announced by MulticastDiscovery and controls them through requests made with
 * HttpHelper. Discovery callbacks hand each announced location to addDeviceFromLocation on a
 * three-thread pool. That method parses the location into a HttpHelper.ServiceConfig, kept in
 * entriesById by location, and a DLNADevice, kept in devicesByUdn by identity; removeDevice,
 * clearDevices and shutdown undo this. Each method that takes a DLNADevice finds its service URL
 * again through the device's location, so once that location is dropped from entriesById the
 * device can no longer be controlled. castMedia walks a fixed chain of fallback strategies until
 * one of them gets its media request and the follow-up request through. start must run before
 * devices appear, and listener callbacks report additions, removals, messages, errors and
 * shutdown.
 */
package android;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.core.math.MathUtils;

import com.fennovo.video.player.cast.DLNADevice;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DlnaDeviceManager {
    /**
     * Two keys that setMediaUri tries in array order, passing each as the last argument of
     * HttpHelper.postRequest; the first key for which both of its requests succeed ends the loop.
     */
    public static final String[] probeKeys = new String[]{
            StringEncrypt.r(new int[]{24101, 59216, 11386, 31601, 47689, 59955, 5255, 23626, 38455, 61800, 14294, 32143, 52186, 35182, 23546, 1278, 52895, 34534, 141, 50356, 36206, 23295, 6422}, -1957093571),
            StringEncrypt.r(new int[]{24101, 59216, 11386, 31601, 47689, 59955, 5255, 23626}, -1957093571)
    };
    
    /**
     * Volatile so a listener set through setListener on one thread is seen by the pool, discovery
     * and caller threads. Every callback site copies it into a local before the null check, so a
     * concurrent setListener(null) cannot cause a NullPointerException between the check and the
     * call.
     */
    public volatile DeviceEventListener listener;
    /**
     * Guards start against a second run while discovery is active; shutdown clears it first, so a
     * later start can set everything up again.
     */
    public volatile boolean running = false;
    /**
     * Time in milliseconds of the last setVolume call that was let through; later calls closer
     * than a fixed window to it return without sending anything.
     */
    public volatile long lastVolumeTime = ConstEncrypt.b(-7299053602757371607L, -203899279851049996L);
    /**
     * Single-thread scheduler created by each start for the periodic discovery restart; shutdown
     * stops it and sets it to null.
     */
    public ScheduledExecutorService scheduler;
    /**
     * Handle of the periodic discovery restart, kept so shutdown can cancel it before stopping the
     * scheduler.
     */
    public ScheduledFuture refreshTask;
    /**
     * Service configuration of each parsed device, keyed by the location string it was fetched
     * from rather than by an id. A concurrent map because pool threads write it while callers read
     * it through getControlUrl, getAvTransportUrl and getRenderingUrl.
     */
    public final Map entriesById = new ConcurrentHashMap();
    /**
     * Known devices keyed by DLNADevice.getIdentity(), in insertion order. It is a plain
     * LinkedHashMap, so every read and write synchronizes on the map itself. Identity, not
     * location, decides duplicates, so two locations reporting the same identity yield one entry.
     */
    public final Map devicesByUdn = new LinkedHashMap();
    /**
     * Discovery object reused across start and shutdown cycles: start registers the found/lost
     * listener, the scheduler restarts it periodically, and shutdown stops it.
     */
    public final MulticastDiscovery discovery = new MulticastDiscovery();
    /**
     * Three worker threads that parse announced locations, so network fetches and retry pauses
     * stay off the discovery callback thread; start replaces the pool if shutdown has already
     * stopped it.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Null when no WifiManager was available, in which case start and shutdown skip it; otherwise
     * start acquires it and shutdown releases it, each only after checking isHeld.
     */
    public WifiManager.MulticastLock multicastLock;
    
    /**
     * Looks a key up in a response map: first by exact match, then by a case-insensitive scan in
     * the map's iteration order, returning def if neither finds it. Example: for a map holding
     * Foo=1, key foo misses the exact lookup, the scan matches Foo and 1 is returned; for key bar,
     * def is returned. Keys are cast to String, so the scan expects string keys.
     */
    public static String getValueIgnoreCase(Map map, String key, String def) {
        String value = (String) map.get(key);
        // A present key mapped to null also falls through to the scan, which can then return null
        // when a key matches ignoring case.
        if (value != null) {
            return value;
        } else {
            // With several keys that differ only in case, the first one in iteration order wins;
            // for a LinkedHashMap that is insertion order.
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (((String) entry.getKey()).equalsIgnoreCase(key)) return (String) entry.getValue();
            }
            
            return def;
        }
    }
    
    /**
     * Only prepares the multicast lock; no network work starts and no thread runs until start is
     * called. The system service is fetched through the application context, and the given context
     * is not stored.
     */
    public DlnaDeviceManager(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringEncrypt.r(new int[]{24102, 59228, 11364, 31596}, -1957093571));
        if (wifiManager != null) multicastLock = wifiManager.createMulticastLock(StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571));
    }

    /**
     * Starts one discovery session. It sets running, makes sure a live worker pool exists,
     * acquires the multicast lock, registers the discovery listener and schedules periodic
     * restarts. A second call while running does nothing.
     */
    public void start() {
        if (!running) {
            running = true;
            // After shutdown the old pool cannot take tasks, so a fresh three-thread pool is
            // created for the new session.
            if (executor == null || executor.isShutdown()) executor = Executors.newFixedThreadPool(3);
            if (multicastLock != null && !multicastLock.isHeld()) multicastLock.acquire();
            
            discovery.start(new MulticastDiscovery.DiscoveryListener() {
                @Override
                public void onHostFound(String location) {
                    // Parsing fetches the location over the network and may pause between
                    // attempts, so it runs on the pool rather than inside the discovery callback.
                    executor.execute(() -> DlnaDeviceManager.this.addDeviceFromLocation(location));
                }
                @Override
                public void onHostLost(String location) {
                    // Removal only touches local maps, so it runs directly on the thread that
                    // reports the lost host.
                    DlnaDeviceManager.this.removeDevice(location);
                }
            });
            
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // Restarts discovery after a fixed initial delay, then with a fixed gap in seconds
            // measured from the end of one restart to the start of the next, so restarts do not
            // overlap.
            refreshTask = scheduler.scheduleWithFixedDelay(discovery::restart, ConstEncrypt.b(9214581117609576269L, 1765362058699584920L), ConstEncrypt.b(-5650256558435724163L, -3023790720507468120L), TimeUnit.SECONDS);
        }
    }
    
    /**
     * Turns an announced location into a stored config and device, then reports the device to the
     * listener; runs on the worker pool. Parsing is tried at most twice. A parse that returns
     * null, an invalid config, or two failed parses leave both maps untouched and make no
     * callback.
     */
    public final void addDeviceFromLocation(String location) {
        HttpHelper.ServiceConfig config = null;
        
        // 重试解析配置
        for(int i = 0; i < 2; i++) {
            try {
                config = HttpHelper.parseConfig(location);
                break;
            }
            catch (Exception e) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{56806, 46307, 42940, 8706, 55721, 26043, 19931, 53507, 38436, 44373, 48224}, -1957093571);
                StringEncrypt.r(new int[]{24184, 59151, 11298}, -1957093571);
                StringEncrypt.r(new int[]{24177, 59160, 11298}, -1957093571);
                e.getMessage();
                // Pauses for a fixed interval only after the first failure, since nothing is
                // retried after the second. If the pool is shut down during the pause, the
                // interrupt flag is restored and the location is dropped.
                if (i < 1) {
                    try {
                        Thread.sleep(ConstEncrypt.b(-4642623487530212366L, -2878643153064570661L));
                    }
                    catch (InterruptedException e2) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        
        if (config != null && config.isValid()) {
            // Stored before the duplicate check, so the config for this location replaces any
            // earlier one even when the device itself is already known.
            entriesById.put(location, config);
            
            // The device is built before taking the lock, so the lock is held only for the map
            // update.
            DLNADevice device = buildDevice(location, config);
            synchronized(devicesByUdn) {
                // putIfAbsent under the map lock makes check and insert a single step. When an
                // earlier announcement or another location already registered this identity, the
                // existing device is kept and the listener is not told again.
                if (devicesByUdn.putIfAbsent(device.getIdentity(), device) != null) return;
            }
            
            DeviceEventListener listener = this.listener;
            if (listener != null) listener.onDeviceAdded(device);
            
            StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
            StringEncrypt.r(new int[]{3456, 38021, 42940, 8706, 47708, 60011}, -1957093571);
            StringEncrypt.r(new int[]{24177, 59253, 11298}, -1957093571);
        }
    }
    
    /**
     * Forgets the config and the device for a location, and calls onDeviceRemoved with the removed
     * device's friendly name only when a device was actually removed. If this location's device
     * was dropped as a duplicate in addDeviceFromLocation, no device matches, so only its config
     * goes.
     */
    public final void removeDevice(String location) {
        entriesById.remove(location);
        
        String deviceName = null;
        synchronized(devicesByUdn) {
            // Scans every device because the map is keyed by identity, not location; the first
            // device whose location matches is removed.
            for (Object item : devicesByUdn.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (location.equals(((DLNADevice) entry.getValue()).getLocation())) {
                    // Removing through the map while iterating works only because the loop breaks
                    // right after; a further step of the iterator would throw
                    // ConcurrentModificationException.
                    DLNADevice device = (DLNADevice) devicesByUdn.remove(entry.getKey());
                    deviceName = device.getFriendlyName();
                    break;
                }
            }
        }
        
        // The callback runs after the lock is released, so listener code cannot block other
        // threads waiting on devicesByUdn.
        if (deviceName != null) {
            DeviceEventListener listener = this.listener;
            if (listener != null) {
                listener.onDeviceRemoved(location, deviceName);
            }
        }
    }
    
    /**
     * Copies config fields onto a new DLNADevice and reads no state of the manager. The friendly
     * name falls back to a fixed text when apiUrl is null, and the model name is always the same
     * fixed text. The other fields are copied as they are, nulls included.
     */
    public static DLNADevice buildDevice(String location, HttpHelper.ServiceConfig config) {
        DLNADevice device = new DLNADevice();
        device.setLocation(location);
        device.setFriendlyName(config.apiUrl != null ? config.apiUrl : StringEncrypt.r(new int[]{14715, 37072, 42940, 8706}, -1957093571));
        device.setModelName(StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571));
        device.setSerialNumber(config.redirectUrl);
        device.setDeviceType(config.dataUrl);
        device.setIpAddress(config.baseUrl);
        device.setIconUrl(config.probeUrl);
        device.setUuid(config.imageUrl);
        return device;
    }
    
    /**
     * Asks the device's AV transport service for a value, reads one field from the reply
     * case-insensitively, and splits it with parseHostSet. A device without an AV transport URL is
     * skipped without a request. Any request or parsing failure is caught, so castMedia continues
     * either way.
     */
    public final void loadDeviceCapabilities(DLNADevice device) {
        String avTransportUrl = getAvTransportUrl(device);
        if (avTransportUrl != null) {
            try {
                Map headers = new LinkedHashMap();
                Map response = HttpHelper.postSigned(avTransportUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39474, 60060, 10412, 32586, 42502, 61372, 8701, 58363, 42331, 27406, 14384, 63664, 44719, 22246, 4282, 53335, 46008, 32240, 15135}, -1957093571), StringEncrypt.r(new int[]{24086, 59216, 11382, 31573, 47636, 59940, 5278, 23625, 38511, 61735, 14297, 32174, 52181, 35194, 23526}, -1957093571), headers);
                String protocolInfo = getValueIgnoreCase(response, StringEncrypt.r(new int[]{24066, 59228, 11372, 31598}, -1957093571), StringEncrypt.r(new int[0], -1957093571));
                
                Set hosts = parseHostSet(protocolInfo);
                if (!hosts.isEmpty()) {
                    StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                    StringEncrypt.r(new int[]{54767, 48690, 18733, 6148, 53850, 46404, 5328, 23558}, -1957093571);
                    hosts.toString();
                }
            }
            catch (Exception e) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{24086, 59216, 11382, 31573, 47636, 59940, 5278, 23625, 38511, 61735, 14297, 32174, 52181, 35194, 23526, 1211, 52869, 34484, 140, 50400, 36219, 23207, 6494, 53111, 30168, 48767, 61806, 4127, 21784, 39499, 60115}, -1957093571);
                e.getMessage();
            }
        }
    }
    
    /**
     * Splits the text into entries, splits each entry into fields, and collects the trimmed third
     * field, lower-cased with Locale.ROOT so the result does not depend on the default locale.
     * Entries with fewer than three fields, an empty third field, or a third field equal to a
     * fixed placeholder are skipped, and the set drops repeats. Null or empty input gives an empty
     * set.
     */
    public static Set parseHostSet(String protocolInfo) {
        Set hosts = new HashSet();
        if (protocolInfo != null && !protocolInfo.isEmpty()) {
            String[] parts = protocolInfo.split(StringEncrypt.r(new int[]{24189}, -1957093571));
            
            for (String part : parts) {
                String[] items = part.trim().split(StringEncrypt.r(new int[]{24171}, -1957093571));
                // Example: an entry whose fields are x, y, Z and w adds z; an entry with only two
                // fields adds nothing.
                if (items.length >= 3) {
                    String host = items[2].trim();
                    if (!StringEncrypt.r(new int[]{24187}, -1957093571).equals(host) && !host.isEmpty()) {
                        hosts.add(host.toLowerCase(Locale.ROOT));
                    }
                }
            }
        }
        
        return hosts;
    }
    
    /**
     * Forgets every device and config and has discovery start over, without onDeviceRemoved
     * callbacks for the dropped devices. Discovery stays running: its record of hosts is cleared
     * before the restart is queued.
     */
    public void clearDevices() {
        synchronized(devicesByUdn) {
            devicesByUdn.clear();
        }
        
        entriesById.clear();
        discovery.clearDiscoveredHosts();
        // The restart runs through AsyncTaskRunner off the calling thread, so clearDevices returns
        // without waiting for the network.
        AsyncTaskRunner.executeBackground(discovery::restart);
    }
    
    /**
     * Sends a fixed action with no extra argument through sendWithRetry; false means there was no
     * control URL or all three attempts failed.
     */
    public boolean sendControlCommand(DLNADevice device) {
        return sendWithRetry(device, StringEncrypt.r(new int[]{24065, 59220, 11383, 31606, 47619}, -1957093571), null, null);
    }
    
    /**
     * Sends a fixed action plus one fixed named argument through sendWithRetry; notifyMediaUri and
     * setMediaUri send the same action and argument.
     */
    public boolean sendActionCommand(DLNADevice device) {
        return sendWithRetry(device, StringEncrypt.r(new int[]{24065, 59225, 11363, 31612}, -1957093571), StringEncrypt.r(new int[]{24066, 59205, 11367, 31584, 47618}, -1957093571), StringEncrypt.r(new int[]{24160}, -1957093571));
    }
    
    /**
     * Sends a fixed action with no extra argument through sendWithRetry; it is the same action
     * subscribe sends once, without retries.
     */
    public boolean sendTransportCommand(DLNADevice device) {
        return sendWithRetry(device, StringEncrypt.r(new int[]{24066, 59201, 11373, 31605}, -1957093571), null, null);
    }
    
    /**
     * Posts one action to the device's control URL, trying up to three times with a growing pause.
     * After attempt 0 it sleeps the base delay times 1, after attempt 1 the base times 2, and
     * after attempt 2 it gives up. Example: with a base of d milliseconds, two failures followed
     * by a success spend 3d waiting. Returns true on the first request that does not throw;
     * without a control URL it returns false and sends nothing.
     */
    public final boolean sendWithRetry(DLNADevice device, String action, String param, String value) {
        String controlUrl = getControlUrl(device);
        if (controlUrl == null) return false;
        
        for(int attempt = 0; attempt <= 2; ++attempt) {
            try {
                // The params map is rebuilt for each attempt. Its first entry is a fixed argument
                // shared by most requests here, and the optional argument follows it because
                // LinkedHashMap keeps insertion order.
                Map params = new LinkedHashMap();
                params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
                if (param != null) params.put(param, value);
                
                HttpHelper.postSigned(controlUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), action, params);
                return true;
            }
            catch (Exception e) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{24177, 59219, 11363, 31596, 47626, 59950, 5262, 23562, 38444, 61737, 14273, 32147, 52190, 35185, 23545, 1263, 52939}, -1957093571);
                if (attempt < 2) {
                    try {
                        Thread.sleep(ConstEncrypt.b(9100340916810338988L, 1861658031905268061L) * (attempt + 1));
                    }
                    catch (InterruptedException e2) {
                        // An interrupt during the pause ends the retries with false and keeps the
                        // interrupt flag set for the caller.
                        Thread.currentThread().interrupt();
                        return false;
                    }
                }
            }
        }
        
        return false;
    }
    
    /**
     * Finds the config stored under the device's location. A null device, or a location removed by
     * removeDevice, clearDevices or shutdown, gives null, and each caller stops on null. Returns
     * the config's redirectUrl, the same value buildDevice stored as the serial number.
     */
    public final String getControlUrl(DLNADevice device) {
        if (device != null) {
            HttpHelper.ServiceConfig config = (HttpHelper.ServiceConfig) entriesById.get(device.getLocation());
            return config != null ? config.redirectUrl : null;
        } else {
            return null;
        }
    }
    
    /**
     * Same lookup as getControlUrl, returning avTransportUrl; loadDeviceCapabilities and
     * setDeviceMetadata skip their request when it is null.
     */
    public final String getAvTransportUrl(DLNADevice device) {
        if (device != null) {
            HttpHelper.ServiceConfig config = (HttpHelper.ServiceConfig) entriesById.get(device.getLocation());
            return config != null ? config.avTransportUrl : null;
        } else {
            return null;
        }
    }
    
    /**
     * Same lookup as getControlUrl, returning renderingUrl; setVolume and getVolume throw when it
     * is null.
     */
    public final String getRenderingUrl(DLNADevice device) {
        if (device != null) {
            HttpHelper.ServiceConfig config = (HttpHelper.ServiceConfig) entriesById.get(device.getLocation());
            return config != null ? config.renderingUrl : null;
        } else {
            return null;
        }
    }

    /**
     * Tries two fixed keys in order, posting each with the given value to the control URL. The
     * first request that does not throw returns true, and a failure moves on to the next key.
     * False comes back when both fail or when there is no control URL. Unlike sendWithRetry, there
     * is no pause between tries.
     */
    public boolean setDeviceValue(DLNADevice device, String value) {
        String connectionUrl = getControlUrl(device);
        if (connectionUrl == null) return false;
        
        String[] protocolKeys = new String[]{StringEncrypt.r(new int[]{24067, 59248, 11342, 31578, 47666, 59906, 5287, 23651}, -1957093571), StringEncrypt.r(new int[]{24080, 59255, 11345, 31578, 47666, 59906, 5287, 23651}, -1957093571)};
        
        for(int i = 0; i < protocolKeys.length; ++i) {
            try {
                String key = protocolKeys[i];
                Map params = new LinkedHashMap();
                params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
                params.put(StringEncrypt.r(new int[]{24068, 59227, 11371, 31601}, -1957093571), key);
                params.put(StringEncrypt.r(new int[]{24069, 59220, 11376, 31586, 47619, 59967}, -1957093571), value);
                HttpHelper.postSigned(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24066, 59216, 11367, 31598}, -1957093571), params);
                return true;
            }
            catch (Exception e) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{24066, 59216, 11367, 31598, 47686, 59964, 5251, 23634, 38500, 61800}, -1957093571);
                StringEncrypt.r(new int[]{24177, 59219, 11363, 31596, 47626, 59950, 5262, 23580, 38444}, -1957093571);
                e.getMessage();
            }
        }
        
        return false;
    }
    
    /**
     * Sends a clamped volume to the rendering service, at most once per fixed time window. Calls
     * inside the window return silently without a request, so callers cannot tell a skipped change
     * from a sent one. Throws when the device has no rendering URL, and request failures propagate
     * as exceptions.
     */
    public void setVolume(DLNADevice device, int volume) throws Exception {
        String renderingUrl = getRenderingUrl(device);
        if (renderingUrl == null) throw new Exception(StringEncrypt.r(new int[]{54767, 48690, 25103, 7722, 55655, 32184, 34085, 16257, 50234}, -1957093571));
        else {
            long now = System.currentTimeMillis();
            if (now - lastVolumeTime < ConstEncrypt.b(-7365040014554079298L, -120180038997971541L)) return;
            else {
                // The timestamp is taken before the request, so a call whose request then fails
                // still blocks further calls until the window passes.
                lastVolumeTime = now;
                
                // Values below 0 become 0 and values above a fixed maximum become that maximum;
                // for example, -5 is sent as 0.
                volume = MathUtils.clamp(volume, 0, ConstEncrypt.a(-50456295, 157789088));
                
                Map params = new LinkedHashMap();
                params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
                params.put(StringEncrypt.r(new int[]{24082, 59229, 11363, 31595, 47624, 59950, 5254}, -1957093571), StringEncrypt.r(new int[]{24092, 59220, 11377, 31601, 47619, 59961}, -1957093571));
                params.put(StringEncrypt.r(new int[]{24085, 59216, 11377, 31596, 47636, 59950, 5262, 23664, 38499, 61732, 14272, 32138, 52190}, -1957093571), String.valueOf(volume));
                HttpHelper.postSigned(renderingUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39459, 60054, 10412, 32576, 42502, 61357, 8672, 58364, 42323, 27427, 14354, 63679, 44725, 22261, 4274, 53342, 46064, 32251}, -1957093571), StringEncrypt.r(new int[]{24066, 59216, 11382, 31571, 47625, 59943, 5279, 23627, 38505}, -1957093571), params);
            }
        }
    }
    
    /**
     * Reads the current volume from the rendering service's reply, matching the field name
     * case-insensitively. Throws when there is no rendering URL or the field is missing. A value
     * that is not a decimal integer makes Integer.parseInt throw NumberFormatException. Unlike
     * setVolume, it has no throttle.
     */
    public int getVolume(DLNADevice device) throws Exception {
        String renderingUrl = getRenderingUrl(device);
        if (renderingUrl == null) throw new Exception(StringEncrypt.r(new int[]{54767, 48690, 25103, 7722, 55655, 32184, 34085, 16257, 50234}, -1957093571));
        else {
            Map params = new LinkedHashMap();
            params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
            params.put(StringEncrypt.r(new int[]{24082, 59229, 11363, 31595, 47624, 59950, 5254}, -1957093571), StringEncrypt.r(new int[]{24092, 59220, 11377, 31601, 47619, 59961}, -1957093571));
            Map result = HttpHelper.postSigned(renderingUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39459, 60054, 10412, 32576, 42502, 61357, 8672, 58364, 42323, 27427, 14354, 63679, 44725, 22261, 4274, 53342, 46064, 32251}, -1957093571), StringEncrypt.r(new int[]{24086, 59216, 11382, 31571, 47625, 59943, 5279, 23627, 38505}, -1957093571), params);
            String volumeStr = getValueIgnoreCase(result, StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23664, 38499, 61732, 14272, 32138, 52190}, -1957093571), null);
            if (volumeStr == null) throw new Exception(StringEncrypt.r(new int[]{56806, 46307, 48113, 60106, 58199, 26478}, -1957093571));
            else return Integer.parseInt(volumeStr);
        }
    }

    /**
     * Sends a media URL to a device by trying up to seven request strategies in a fixed order and
     * stopping at the first that succeeds. onError is called only when there is no control URL or
     * every strategy fails. A strategy succeeds only when its own request and the follow-up
     * request behind it both complete without an exception.
     */
    public void castMedia(DLNADevice device, String url, String title) {
        String connectionUrl = getControlUrl(device);
        if (connectionUrl == null) {
            // A device with no stored config stops here with an error and no requests.
            reportError(StringEncrypt.r(new int[]{15407, 43320, 32306, 6544, 58921, 25077, 19949}, -1957093571));
        } else {
            // The preparation steps below catch their own failures, so they do not stop the
            // strategies that follow. The type chosen here is used by every strategy except
            // setMediaUriOnce and the final two, which use mapSubtype's alternative.
            String mediaType = resolveMediaType(url);
            subscribe(connectionUrl);
            loadDeviceCapabilities(device);
            setDeviceMetadata(device, mediaType);
            
            // 尝试多种方式设置媒体URI
            if (!setAvTransportUri(connectionUrl, url, title, mediaType, true)) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{9479, 37456, 11315, 8756, 14147, 60007, 5322, 59, 7641, 42674, 20469, 11428, 44747, 60018}, -1957093571);
                // Second try sends the short protocol text, without the long suffix
                // buildDidlMetadata adds when withMetadata is true.
                if (!setAvTransportUri(connectionUrl, url, title, mediaType, false)) {
                    StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                    StringEncrypt.r(new int[]{9479, 37456, 11312, 8756, 14147, 60007, 5322, 59, 7641, 35634, 26358, 6295, 43221}, -1957093571);
                    // Third try sends a fixed value in place of the built metadata.
                    if (!setMediaUriOnce(connectionUrl, url, title)) {
                        StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                        StringEncrypt.r(new int[]{9479, 37456, 11313, 8756, 14147, 60007, 5322, 59, 7641, 44910, 14321, 32171, 52213, 35165, 23463, 1236, 52921, 34460, 167, 50320, 36166}, -1957093571);
                        // Fourth try builds the metadata itself, adding a media-kind fragment from
                        // normalizeMediaKind.
                        if (!sendUriWithDidl(connectionUrl, url, title, mediaType)) {
                            StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                            StringEncrypt.r(new int[]{13910, 46835, 30006, 8756, 14147, 60007, 5322, 59, 7641, 41012, 27660, 32164, 52180, 35186, 23549, 1278, 52869, 34479, 213, 50324, 36209, 23202, 6475}, -1957093571);
                            // Fifth try repeats the request once for each of probeKeys through
                            // postRequest.
                            if (!setMediaUri(connectionUrl, url, title, mediaType)) {
                                // 最后尝试用其他MIME类型
                                String altMime = mapSubtype(mediaType);
                                // mapSubtype pairs only two of resolveMediaType's possible results
                                // with an alternative. For any other type these last two tries are
                                // skipped and the error is reported at once.
                                if (altMime != null) {
                                    StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                                    StringEncrypt.r(new int[]{588, 27872, 19197, 13798, 47659, 59906, 5287, 23651, 38454, 61800}, -1957093571);
                                    // The alternative type is tried with the long protocol text
                                    // and then the short one, and a success returns before the
                                    // error report.
                                    if (setAvTransportUri(connectionUrl, url, title, altMime, true) || setAvTransportUri(connectionUrl, url, title, altMime, false)) {
                                        return;
                                    }
                                }
                                
                                // Reached when there is no alternative type or both tries with it
                                // fail.
                                reportError(StringEncrypt.r(new int[]{54767, 48690, 41948, 6304, 58199, 26478, 60390, 55249, 65228, 38573, 18660, 827, 43437, 6353, 53340}, -1957093571));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Picks a media type from the URL's ending. The URL is lower-cased, cut at the first
     * occurrence of a fixed separator character, and its end compared against a fixed list of
     * suffixes in order. Null input and URLs matching no suffix get the same default type.
     */
    public static String resolveMediaType(String url) {
        if (url == null) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5255, 23638, 38456}, -1957093571);
        else {
            String lower = url.toLowerCase(Locale.ROOT);
            int paramIndex = lower.indexOf(ConstEncrypt.a(-1976728025, 2142516421));
            // The test is paramIndex > 0 rather than >= 0, so a URL that starts with the separator
            // is not cut and the suffix test runs over the whole string.
            if (paramIndex > 0) lower = lower.substring(0, paramIndex);
            
            // Each branch tests a fixed suffix against the cut, lower-cased URL; one branch
            // accepts either of two suffixes and returns one type for both.
            if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59224, 11313, 31600, 47710}, -1957093571))) return StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52163, 35121, 23524, 1259, 52878, 34492, 173, 50322, 36164}, -1957093571);
            else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59224, 11378, 31585}, -1957093571))) return StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52191, 35197, 23546, 1267, 52928, 34467, 149, 50348}, -1957093571);
            else if (!lower.endsWith(StringEncrypt.r(new int[]{24191, 59228, 11377, 31592}, -1957093571)) && !lower.endsWith(StringEncrypt.r(new int[]{24191, 59228, 11377, 31592, 47689, 59942, 5259, 23624, 38501, 61742, 14288, 32148, 52175}, -1957093571))) {
                if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59224, 11369, 31603}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61737, 14273, 32149, 52180, 35183, 23522, 1274}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59201, 11377}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5255, 23638, 38462, 61756}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59219, 11374, 31603}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38506, 61732, 14275}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59220, 11380, 31596}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61755, 14275, 32142, 52191, 35193, 23526}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59202, 11375, 31603}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61755, 14232, 32144, 52182, 35178}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59224, 11373, 31603}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5275, 23635, 38501, 61739, 14302, 32147, 52178, 35185, 23532}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59202, 11367, 31591, 47627}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5277, 23619, 38510, 61733}, -1957093571);
                else if (lower.endsWith(StringEncrypt.r(new int[]{24191, 59142, 11365, 31605}, -1957093571))) return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5337, 23617, 38524, 61752}, -1957093571);
                else return StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5255, 23638, 38456}, -1957093571);
            } else return StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52173, 35186, 23533, 1205, 52870, 34472, 213, 50355, 36219, 23206, 6492, 53036, 30159, 48736, 61814}, -1957093571);
        }
    }
    
    /**
     * Swaps within two fixed pairs of types: either member of a pair returns the other member, and
     * anything else returns null. Example: passing the first member of a pair returns the second,
     * and passing that second value back returns the first. castMedia uses this to try an
     * alternative type after all other strategies have failed.
     */
    public static String mapSubtype(String mimeType) {
        return StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52163, 35121, 23524, 1259, 52878, 34492, 173, 50322, 36164}, -1957093571).equals(mimeType) ? StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52173, 35186, 23533, 1205, 52874, 34475, 136, 50348, 36205, 23292, 6467, 53111, 30162, 48746, 61807, 4104, 21776}, -1957093571) : (StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52173, 35186, 23533, 1205, 52874, 34475, 136, 50348, 36205, 23292, 6467, 53111, 30162, 48746, 61807, 4104, 21776}, -1957093571).equals(mimeType) ? StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52163, 35121, 23524, 1259, 52878, 34492, 173, 50322, 36164}, -1957093571) : (StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61755, 14275, 32142, 52191, 35193, 23526}, -1957093571).equals(mimeType) ? StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5259, 23632, 38501}, -1957093571) : (StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5259, 23632, 38501}, -1957093571).equals(mimeType) ? StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61755, 14275, 32142, 52191, 35193, 23526}, -1957093571) : null)));
    }
    
    /**
     * Sets the media URI with metadata from buildDidlMetadata, then calls notifyMediaUri, and
     * returns true only when both requests succeed. Any exception, whether from building the
     * metadata or from either request, is caught and gives false, which moves castMedia to its
     * next strategy.
     */
    public final boolean setAvTransportUri(String connectionUrl, String url, String title, String mimeType, boolean withMetadata) {
        try {
            String metadata = buildDidlMetadata(url, title, mimeType, withMetadata);
            Map params = new LinkedHashMap();
            params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
            params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697}, -1957093571), url);
            params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697, 14328, 32130, 52175, 35197, 23501, 1274, 52895, 34490}, -1957093571), metadata);
            HttpHelper.postSigned(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24066, 59216, 11382, 31556, 47664, 59935, 5272, 23623, 38498, 61755, 14277, 32136, 52169, 35176, 23516, 1225, 52898}, -1957093571), params);
            return notifyMediaUri(connectionUrl, title);
        }
        catch (Exception e) {
            StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
            StringEncrypt.r(new int[]{24082, 59220, 11377, 31601, 47686, 59946, 5278, 23634, 38505, 61733, 14277, 32147, 52123, 35194, 23528, 1266, 52871, 34494, 156, 50426, 36136}, -1957093571);
            e.getMessage();
            return false;
        }
    }

    /**
     * Builds the metadata text sent with the media URI. The title (or a fixed default when it is
     * null) and the URL are escaped by HttpHelper.escapeValue and placed between fixed fragments
     * together with a protocol text. withMetadata chooses between a long and a short fixed suffix
     * after the type, which is inserted as given.
     */
    public final String buildDidlMetadata(String url, String title, String mimeType, boolean withMetadata) {
        String safeTitle = HttpHelper.escapeValue(title == null ? StringEncrypt.r(new int[]{24068, 59227, 11369, 31595, 47625, 59964, 5252}, -1957093571) : title);
        String safeUrl = HttpHelper.escapeValue(url);

        // The short form is the same text setDeviceMetadata sends. The long suffix is the one
        // sendUriWithDidl appends after its optional media-kind fragment.
        String protocolInfo = withMetadata ?
                StringEncrypt.r(new int[]{24121, 59201, 11382, 31605, 47691, 59948, 5263, 23634, 38454, 61794, 14223}, -1957093571) + mimeType + StringEncrypt.r(new int[]{24171}, -1957093571) + StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47688, 59908, 5304, 23649, 38483, 61703, 14309, 32218, 52107, 35117, 23474, 1247, 52903, 34453, 185, 50414, 36167, 23168, 6505, 53080, 30196, 48708, 61735, 4170, 21831, 39477, 60095, 10380, 32613, 42573, 61328, 8667, 58325, 42347, 27430, 14385, 63632, 44678, 22228, 4320, 53250, 46075, 32253, 15134, 2477, 18260, 40514, 51042, 103, 16815, 49701, 3531, 18440, 39211, 55280, 3463, 14264, 61948, 45681, 21095, 7306, 55449, 44702, 26311, 15852, 58141, 41410, 25346, 9684, 27722, 43387, 65146}, -1957093571)
                : StringEncrypt.r(new int[]{24121, 59201, 11382, 31605, 47691, 59948, 5263, 23634, 38454, 61794, 14223}, -1957093571) + mimeType + StringEncrypt.r(new int[]{24171, 59167}, -1957093571);

        // Layout: fixed opening, escaped title, fixed middle, protocol text, short fixed
        // separator, escaped URL, fixed closing.
        return StringEncrypt.r(new int[]{24173, 59249, 11339, 31553, 47658, 60006, 5286, 23631, 38520, 61741, 14229, 32159, 52182, 35184, 23527, 1256, 52950, 34553, 141, 50354, 36198, 23272, 6493, 53092, 30175, 48744, 61815, 4123, 21775, 39516, 60038, 10418, 32586, 42515, 61426, 8678, 58336, 42323, 27482, 14352, 63668, 44725, 22246, 4281, 53331, 46014, 32171, 15107, 2476, 18249, 40514, 51069, 19, 16854, 49745, 3511, 18453, 39255, 55209, 3523, 14317, 61923, 45667, 21111, 7362, 55492, 44738, 26265, 15791, 58135, 41366, 25425, 9689, 27736, 43299, 65086, 13531, 27848, 37637, 53950, 4990, 29767, 49054, 63023, 20225, 1220, 49972, 33375, 17090, 15550, 34002, 20077, 6613, 57186, 38389, 45887, 61861, 13113, 27855, 38615, 57076, 10639, 27764, 42414, 57951, 8450, 24639, 56667, 26172, 10723, 63582, 48237, 29424, 4928, 53291, 38742, 19853, 14093, 63922, 19271, 36261, 49877, 213, 16574, 34462, 65194, 18179, 35020, 56299, 5540, 21321, 61516, 48971, 30438, 12128, 55402, 39252, 27151, 9483, 57385, 41393, 28473, 9668, 7416, 43355, 60132, 15100, 29836, 45204, 53723, 7748, 21886, 35759, 63946, 14887, 3450, 50302, 33225, 18121, 4052, 50286, 47994, 2670, 52001, 40401, 22304, 3707, 14333, 31870, 46295, 60117, 6881, 25851, 44350, 59374, 8472, 26571, 44537, 39716, 23110, 60230, 46087, 32448, 14060, 53528, 37917, 23822, 2648, 51503, 47298, 34050, 52935, 272, 16536, 33970, 51899, 15173, 30878, 53147, 5436, 24574, 37268, 45149, 29406, 14976, 59403, 43262, 24540, 9798, 61214, 41055, 25573, 8807}, -1957093571) + safeTitle
                + StringEncrypt.r(new int[]{24173, 59162, 11366, 31590, 47708, 59967, 5251, 23634, 38496, 61741, 14219, 32219, 52174, 35180, 23527, 1259, 52945, 34488, 148, 50337, 36219, 23201, 6416, 53096, 30165, 48743, 61823, 4121, 21768, 39519, 60058, 10422, 32577, 42510, 61425, 8703, 58363, 42320, 27397, 14354, 63640, 44725, 22242, 4272, 53262, 46053, 32191, 15198, 2547, 18196, 40520, 50993, 59, 16894, 49766, 3464, 18438, 39207, 55218, 3538, 14331, 61932, 45617, 21029, 7381, 55517, 44737, 26260, 15795, 58177, 41403, 25436, 9602, 27669, 43382, 65128}, -1957093571) + protocolInfo
                + StringEncrypt.r(new int[]{24179, 59147}, -1957093571) + safeUrl
                + StringEncrypt.r(new int[]{24173, 59162, 11376, 31584, 47637, 60021, 5334, 23561, 38501, 61756, 14288, 32138, 52101, 35104, 23462, 1247, 52898, 34463, 180, 50413, 36164, 23227, 6490, 53090, 30089}, -1957093571);
    }
    
    /**
     * Posts the protocol text for the chosen type, in the same short form buildDidlMetadata uses,
     * to the AV transport service together with three fixed arguments. A missing AV transport URL
     * skips the request, and a failure is caught, so castMedia goes on either way.
     */
    public final void setDeviceMetadata(DLNADevice device, String mimeType) {
        String serviceUrl = getAvTransportUrl(device);
        if (serviceUrl != null) {
            try {
                Map params = new LinkedHashMap();
                params.put(StringEncrypt.r(new int[]{24067, 59216, 11375, 31594, 47634, 59950, 5306, 23636, 38499, 61756, 14298, 32132, 52180, 35184, 23488, 1269, 52877, 34484}, -1957093571), StringEncrypt.r(new int[]{24121, 59201, 11382, 31605, 47691, 59948, 5263, 23634, 38454, 61794, 14223}, -1957093571) + mimeType + StringEncrypt.r(new int[]{24171, 59167}, -1957093571));
                params.put(StringEncrypt.r(new int[]{24065, 59216, 11367, 31607, 47653, 59940, 5252, 23624, 38505, 61739, 14273, 32142, 52180, 35186, 23492, 1274, 52869, 34490, 159, 50341, 36218}, -1957093571), StringEncrypt.r(new int[0], -1957093571));
                params.put(StringEncrypt.r(new int[]{24065, 59216, 11367, 31607, 47653, 59940, 5252, 23624, 38505, 61739, 14273, 32142, 52180, 35186, 23488, 1247}, -1957093571), StringEncrypt.r(new int[]{24188, 59140}, -1957093571));
                params.put(StringEncrypt.r(new int[]{24085, 59228, 11376, 31584, 47621, 59967, 5251, 23625, 38498}, -1957093571), StringEncrypt.r(new int[]{24088, 59227, 11378, 31600, 47634}, -1957093571));
                HttpHelper.postSigned(serviceUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39474, 60060, 10412, 32586, 42502, 61372, 8701, 58363, 42331, 27406, 14384, 63664, 44719, 22246, 4282, 53335, 46008, 32240, 15135}, -1957093571), StringEncrypt.r(new int[]{24065, 59207, 11367, 31605, 47623, 59961, 5263, 23648, 38499, 61754, 14326, 32136, 52181, 35186, 23532, 1272, 52895, 34482, 151, 50350}, -1957093571), params);
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{24065, 59207, 11367, 31605, 47623, 59961, 5263, 23648, 38499, 61754, 14326, 32136, 52181, 35186, 23532, 1272, 52895, 34482, 151, 50350, 36136, 14530, 19377}, -1957093571);
            }
            catch (Exception e) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{24065, 59207, 11367, 31605, 47623, 59961, 5263, 23648, 38499, 61754, 14326, 32136, 52181, 35186, 23532, 1272, 52895, 34482, 151, 50350, 36136, 23228, 6465, 53107, 30103, 48766, 61807, 4106, 21772, 39454, 60033, 10422, 32577, 42503, 61413, 8617}, -1957093571);
                e.getMessage();
            }
        }
    }
    
    /**
     * Tries each of probeKeys in order. For each key it subscribes, sets the URI with the short
     * metadata, and then sends the same follow-up action as notifyMediaUri, both requests through
     * postRequest with the key as the last argument. The first key for which both requests succeed
     * sends a message and returns true. A failure moves on to the next key, and false comes back
     * after all keys fail.
     */
    public final boolean setMediaUri(String connectionUrl, String url, String title, String mimeType) {
        String[] targets = probeKeys;
        
        for(int i = 0; i < targets.length; ++i) {
            String key = targets[i];
            
            try {
                subscribe(connectionUrl);
                String metadata = buildDidlMetadata(url, title, mimeType, false);
                Map params = new LinkedHashMap();
                params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
                params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697}, -1957093571), url);
                params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697, 14328, 32130, 52175, 35197, 23501, 1274, 52895, 34490}, -1957093571), metadata);
                HttpHelper.postRequest(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24066, 59216, 11382, 31556, 47664, 59935, 5272, 23623, 38498, 61755, 14277, 32136, 52169, 35176, 23516, 1225, 52898}, -1957093571), params, key);
                Map params2 = new LinkedHashMap();
                params2.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
                params2.put(StringEncrypt.r(new int[]{24066, 59205, 11367, 31584, 47618}, -1957093571), StringEncrypt.r(new int[]{24160}, -1957093571));
                HttpHelper.postRequest(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24065, 59225, 11363, 31612}, -1957093571), params2, key);
                
                // Returns true whether or not a listener is set; only the message depends on it.
                DeviceEventListener listener = this.listener;
                if (listener != null) {
                    listener.onMessage(StringEncrypt.r(new int[]{13618, 45085, 18607, 7739, 47708, 60011}, -1957093571) + title);
                    return true;
                } else {
                    return true;
                }
            }
            catch (Exception e) {
                StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
                StringEncrypt.r(new int[]{24080, 59225, 11382, 31525, 47630, 59950, 5259, 23618, 38505, 61754, 14229, 32132, 52186, 35183, 23549, 1211, 52931}, -1957093571);
                StringEncrypt.r(new int[]{24184, 59157, 11364, 31588, 47631, 59943, 5263, 23618, 38454, 61800}, -1957093571);
                e.getMessage();
            }
        }
        
        return false;
    }
    
    /**
     * Makes the same request as setAvTransportUri, but with a fixed value as the metadata argument
     * instead of built metadata, so no type is used. It subscribes first and finishes with
     * notifyMediaUri; any exception gives false.
     */
    public final boolean setMediaUriOnce(String connectionUrl, String url, String title) {
        try {
            subscribe(connectionUrl);
            Map params = new LinkedHashMap();
            params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
            params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697}, -1957093571), url);
            params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697, 14328, 32130, 52175, 35197, 23501, 1274, 52895, 34490}, -1957093571), StringEncrypt.r(new int[0], -1957093571));
            HttpHelper.postSigned(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24066, 59216, 11382, 31556, 47664, 59935, 5272, 23623, 38498, 61755, 14277, 32136, 52169, 35176, 23516, 1225, 52898}, -1957093571), params);
            return notifyMediaUri(connectionUrl, title);
        }
        catch (Exception e) {
            StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
            StringEncrypt.r(new int[]{24084, 59224, 11378, 31601, 47647, 60011, 5255, 23619, 38520, 61737, 14289, 32134, 52175, 35197, 23465, 1272, 52874, 34472, 140, 50400, 36206, 23219, 6471, 53099, 30162, 48745, 61728, 4186}, -1957093571);
            e.getMessage();
            return false;
        }
    }
    
    /**
     * Builds the same metadata layout as buildDidlMetadata with withMetadata true, but inserts a
     * media-kind fragment from normalizeMediaKind between the type separator and the long suffix.
     * It subscribes first and finishes with notifyMediaUri; any exception gives false.
     */
    public final boolean sendUriWithDidl(String connectionUrl, String url, String title, String mimeType) {
        try {
            subscribe(connectionUrl);
            String mimeKind = normalizeMediaKind(mimeType);
            StringBuilder didl = new StringBuilder();
            didl.append(StringEncrypt.r(new int[]{24121, 59201, 11382, 31605, 47691, 59948, 5263, 23634, 38454, 61794, 14223}, -1957093571)).append(mimeType).append(StringEncrypt.r(new int[]{24171}, -1957093571));
            // When normalizeMediaKind gives null, a fixed value built from an empty array is
            // appended in the fragment's place.
            didl.append((mimeKind != null ? StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47688, 59908, 5304, 23649, 38483, 61720, 14331, 32218}, -1957093571) + mimeKind + StringEncrypt.r(new int[]{24170}, -1957093571) : StringEncrypt.r(new int[0], -1957093571)));
            didl.append(StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47688, 59908, 5304, 23649, 38483, 61703, 14309, 32218, 52107, 35117, 23474, 1247, 52903, 34453, 185, 50414, 36167, 23168, 6505, 53080, 30196, 48708, 61735, 4170, 21831, 39477, 60095, 10380, 32613, 42573, 61328, 8667, 58325, 42347, 27430, 14385, 63632, 44678, 22228, 4320, 53250, 46075, 32253, 15134, 2477, 18260, 40514, 51042, 103, 16815, 49701, 3531, 18440, 39211, 55280, 3463, 14264, 61948, 45681, 21095, 7306, 55449, 44702, 26311, 15852, 58141, 41410, 25346, 9684, 27722, 43387, 65146}, -1957093571));
            String escapedTitle = HttpHelper.escapeValue(title != null ? title : StringEncrypt.r(new int[]{24068, 59227, 11369, 31595, 47625, 59964, 5252}, -1957093571));
            String escapedUrl = HttpHelper.escapeValue(url);
            StringBuilder meta = new StringBuilder();
            meta.append(StringEncrypt.r(new int[]{24173, 59249, 11339, 31553, 47658, 60006, 5286, 23631, 38520, 61741, 14229, 32159, 52182, 35184, 23527, 1256, 52950, 34553, 141, 50354, 36198, 23272, 6493, 53092, 30175, 48744, 61815, 4123, 21775, 39516, 60038, 10418, 32586, 42515, 61426, 8678, 58336, 42323, 27482, 14352, 63668, 44725, 22246, 4281, 53331, 46014, 32171, 15107, 2476, 18249, 40514, 51069, 19, 16854, 49745, 3511, 18453, 39255, 55209, 3523, 14317, 61923, 45667, 21111, 7362, 55492, 44738, 26265, 15791, 58135, 41366, 25425, 9689, 27736, 43299, 65086, 13531, 27848, 37637, 53950, 4990, 29767, 49054, 63023, 20225, 1220, 49972, 33375, 17090, 15550, 34002, 20077, 6613, 57186, 38389, 45887, 61861, 13113, 27855, 38615, 57076, 10639, 27764, 42414, 57951, 8450, 24639, 56667, 26172, 10723, 63582, 48237, 29424, 4928, 53291, 38742, 19853, 14093, 63922, 19271, 36261, 49877, 213, 16574, 34462, 65194, 18179, 35020, 56299, 5540, 21321, 61516, 48971, 30438, 12128, 55402, 39252, 27151, 9483, 57385, 41393, 28473, 9668, 7416, 43355, 60132, 15100, 29836, 45204, 53723, 7748, 21886, 35759, 63946, 14887, 3450, 50302, 33225, 18121, 4052, 50286, 47994, 2670, 52001, 40401, 22304, 3707, 14333, 31870, 46295, 60117, 6881, 25851, 44350, 59374, 8472, 26571, 44537, 39716, 23110, 60230, 46087, 32448, 14060, 53528, 37917, 23822, 2648, 51503, 47298, 34050, 52935, 272, 16536, 33970, 51899, 15173, 30878, 53147, 5436, 24574, 37268, 45149, 29406, 14976, 59403, 43262, 24540, 9798, 61214, 41055, 25573, 8807}, -1957093571));
            meta.append(escapedTitle).append(StringEncrypt.r(new int[]{24173, 59162, 11366, 31590, 47708, 59967, 5251, 23634, 38496, 61741, 14219, 32219, 52174, 35180, 23527, 1259, 52945, 34488, 148, 50337, 36219, 23201, 6416, 53096, 30165, 48743, 61823, 4121, 21768, 39519, 60058, 10422, 32577, 42510, 61425, 8703, 58363, 42320, 27397, 14354, 63640, 44725, 22242, 4272, 53262, 46053, 32191, 15198, 2547, 18196, 40520, 50993, 59, 16894, 49766, 3464, 18438, 39207, 55218, 3538, 14331, 61932, 45617, 21029, 7381, 55517, 44737, 26260, 15795, 58177, 41403, 25436, 9602, 27669, 43382, 65128}, -1957093571));
            meta.append(didl.toString()).append(StringEncrypt.r(new int[]{24179, 59147}, -1957093571));
            meta.append(escapedUrl).append(StringEncrypt.r(new int[]{24173, 59162, 11376, 31584, 47637, 60021, 5334, 23561, 38501, 61756, 14288, 32138, 52101, 35104, 23462, 1247, 52898, 34463, 180, 50413, 36164, 23227, 6490, 53090, 30089}, -1957093571));
            Map params = new LinkedHashMap();
            params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
            params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697}, -1957093571), url);
            params.put(StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23667, 38494, 61697, 14328, 32130, 52175, 35197, 23501, 1274, 52895, 34490}, -1957093571), meta.toString());
            HttpHelper.postSigned(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24066, 59216, 11382, 31556, 47664, 59935, 5272, 23623, 38498, 61755, 14277, 32136, 52169, 35176, 23516, 1225, 52898}, -1957093571), params);
            return notifyMediaUri(connectionUrl, title);
        } catch (Exception e) {
            StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
            StringEncrypt.r(new int[]{24082, 59220, 11377, 31601, 47686, 59964, 5251, 23634, 38500, 61800, 14321, 32171, 52213, 35165, 23463, 1236, 52921, 34460, 167, 50320, 36166, 23282, 6472, 53094, 30174, 48737, 61823, 4126, 21830, 39505}, -1957093571);
            e.getMessage();
            return false;
        }
    }
    
    /**
     * Maps a type to a kind text for sendUriWithDidl; null and unknown types give null. The
     * literal indices show pairs that share a result: 0 and 1 return one text, and 4 and 5 return
     * another. The types given 4 and 5 are the two members of one mapSubtype pair, so switching to
     * that alternative type keeps the same kind.
     */
    public static String normalizeMediaKind(String mime) {
        if (mime == null) return null;
        else {
            // Map the MIME type to an index; several indices share a result below
            int kind;
            if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5255, 23638, 38462, 61756}, -1957093571))) {
                kind = 3;
            } else if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5277, 23619, 38510, 61733}, -1957093571))) {
                kind = ConstEncrypt.a(-1282344893, 1175014039);
            } else if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61755, 14275, 32142, 52191, 35193, 23526}, -1957093571))) {
                kind = ConstEncrypt.a(1496896426, -1398709889);
            } else if (mime.equals(StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52163, 35121, 23524, 1259, 52878, 34492, 173, 50322, 36164}, -1957093571))) {
                kind = 4;
            } else if (mime.equals(StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52173, 35186, 23533, 1205, 52874, 34475, 136, 50348, 36205, 23292, 6467, 53111, 30162, 48746, 61807, 4104, 21776}, -1957093571))) {
                kind = 5;
            } else if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5275, 23635, 38501, 61739, 14302, 32147, 52178, 35185, 23532}, -1957093571))) {
                kind = 1;
            } else if (mime.equals(StringEncrypt.r(new int[]{24112, 59205, 11378, 31593, 47631, 59944, 5259, 23634, 38501, 61735, 14299, 32200, 52191, 35197, 23546, 1267, 52928, 34467, 149, 50348}, -1957093571))) {
                kind = ConstEncrypt.a(2065332071, -1903966788);
            } else if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5259, 23632, 38501}, -1957093571))) {
                kind = ConstEncrypt.a(-521844901, 360510849);
            } else if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5255, 23638, 38456}, -1957093571))) {
                kind = 0;
            } else if (mime.equals(StringEncrypt.r(new int[]{24103, 59228, 11366, 31584, 47625, 60004, 5266, 23563, 38497, 61737, 14273, 32149, 52180, 35183, 23522, 1274}, -1957093571))) {
                kind = 2;
            } else {
                // -1 reaches the default branch and gives null.
                kind = -1;
            }
            switch (kind) {
                case 0:
                case 1:
                    return StringEncrypt.r(new int[]{24080, 59235, 11329, 31578, 47659, 59931, 5342, 23673, 38465, 61720, 14314, 32180, 52223, 35139, 23496, 1242, 52904, 34436, 181, 50325, 36164, 23174, 6427}, -1957093571);
                case 2:
                    return StringEncrypt.r(new int[]{24092, 59262, 11348}, -1957093571);
                case 3:
                    return StringEncrypt.r(new int[]{24092, 59237, 11335, 31554, 47673, 59935, 5305, 23673, 38495, 61708, 14314, 32169, 52218}, -1957093571);
                case 4:
                case 5:
                    return StringEncrypt.r(new int[]{24089, 59257, 11345}, -1957093571);
                case 6:
                    return StringEncrypt.r(new int[]{24085, 59252, 11345, 31565}, -1957093571);
                case 7:
                case 8:
                    return StringEncrypt.r(new int[]{24080, 59235, 11339}, -1957093571);
                case 9:
                    return StringEncrypt.r(new int[]{24070, 59248, 11328, 31560}, -1957093571);
                default:
                    return null;
            }
        }
    }
    
    /**
     * Sends the follow-up action with one fixed argument to the control URL, then passes a fixed
     * prefix plus the title to onMessage. Java string concatenation turns a null title into the
     * text null. Exceptions are not caught here; they reach the calling strategy, which turns them
     * into false.
     */
    public final boolean notifyMediaUri(String connectionUrl, String title) throws Exception {
        Map params = new LinkedHashMap();
        params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
        params.put(StringEncrypt.r(new int[]{24066, 59205, 11367, 31584, 47618}, -1957093571), StringEncrypt.r(new int[]{24160}, -1957093571));
        HttpHelper.postSigned(connectionUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24065, 59225, 11363, 31612}, -1957093571), params);
        DeviceEventListener listener = this.listener;
        if (listener != null) {
            listener.onMessage(StringEncrypt.r(new int[]{13618, 45085, 18607, 7739, 47708, 60011}, -1957093571) + title);
        }
        return true;
    }
    
    /**
     * Passes an error text to the current listener, if there is one; otherwise nothing happens.
     */
    public final void reportError(String message) {
        DeviceEventListener listener = this.listener;
        if (listener != null) {
            listener.onError(message);
        }
    }
    
    /**
     * Posts a fixed action with one fixed argument to the given URL before media requests.
     * castMedia calls it once, and setMediaUri, setMediaUriOnce and sendUriWithDidl call it again
     * before each of their tries.
     */
    public final void subscribe(String controlUrl) {
        try {
            Map params = new LinkedHashMap();
            params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
            HttpHelper.postSigned(controlUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24066, 59201, 11373, 31605}, -1957093571), params);
        } catch (Exception e) {
            // 订阅失败不影响主流程
        }
    }
    
    /**
     * Stops discovery and clears all device state. It cancels the periodic restart, stops the
     * scheduler and the worker pool, stops discovery, releases the multicast lock, empties both
     * maps, and then calls onShutdown. The steps share one try block, so an exception in one step
     * skips the rest, including onShutdown. running is cleared first so start can run again
     * afterwards.
     */
    public void shutdown() {
        running = false;
        
        try {
            if (refreshTask != null) {
                // cancel(false) does not interrupt a restart already in progress; the scheduler's
                // shutdownNow below then attempts to interrupt it.
                refreshTask.cancel(false);
                refreshTask = null;
            }
            
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            }
            
            discovery.stop();
            // shutdownNow drops queued location parses and attempts to interrupt running ones; an
            // interrupted retry pause in addDeviceFromLocation returns without adding the device.
            // start later replaces this pool.
            executor.shutdownNow();
            if (multicastLock != null && multicastLock.isHeld()) {
                multicastLock.release();
            }
            
            // Both maps are cleared without onDeviceRemoved callbacks, so onShutdown is the only
            // signal listeners get.
            synchronized(devicesByUdn) {
                devicesByUdn.clear();
            }
            
            entriesById.clear();
            
            DeviceEventListener listener = this.listener;
            if (listener != null) {
                listener.onShutdown();
            }
        }
        catch (Exception e) {
            StringEncrypt.r(new int[]{24085, 59257, 11340, 31556, 47653, 59940, 5252, 23634, 38526, 61735, 14297, 32139, 52190, 35182}, -1957093571);
            StringEncrypt.r(new int[]{3597, 35927, 18462, 1575, 57232, 48049, 33267}, -1957093571);
        }
    }
    
    public void setListener(DeviceEventListener listener) {
        this.listener = listener;
    }
    
    /**
     * Returns three texts, named in the code as device name, model and ip, each with a fixed
     * fallback. No control URL, or a failure in either of the first two requests, gives the full
     * set of placeholders. The ip gets a second chance through a separate request when the first
     * reply has none or a placeholder, and a failure of that extra request is ignored.
     */
    public String[] getDeviceDetails(DLNADevice device) {
        String controlUrl = getControlUrl(device);
        if (controlUrl == null) {
            // Order is name, model, ip; the model and ip use the same placeholder.
            return new String[]{StringEncrypt.r(new int[]{24068, 59259, 11337, 31563, 47657, 59932, 5284}, -1957093571), StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571), StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571)};
        } else {
            try {
                Map params = new LinkedHashMap();
                params.put(StringEncrypt.r(new int[]{24088, 59227, 11377, 31601, 47623, 59941, 5257, 23619, 38469, 61708}, -1957093571), StringEncrypt.r(new int[]{24161}, -1957093571));
                // The first reply is searched case-insensitively for the name, with the fixed name
                // placeholder as the default.
                String deviceName = getValueIgnoreCase(HttpHelper.postSigned(controlUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24086, 59216, 11382, 31569, 47636, 59946, 5252, 23637, 38524, 61735, 14279, 32147, 52210, 35186, 23535, 1268}, -1957093571), params), StringEncrypt.r(new int[]{24082, 59200, 11376, 31607, 47619, 59941, 5278, 23666, 38526, 61729, 14299, 32148, 52171, 35187, 23547, 1263, 52920, 34479, 153, 50356, 36205}, -1957093571), StringEncrypt.r(new int[]{24068, 59259, 11337, 31563, 47657, 59932, 5284}, -1957093571));
                Map response = HttpHelper.postSigned(controlUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24086, 59216, 11382, 31573, 47625, 59960, 5251, 23634, 38501, 61735, 14299, 32174, 52181, 35194, 23526}, -1957093571), params);
                // The model's default placeholder is also one of the texts isInvalidValue rejects.
                String model = getValueIgnoreCase(response, StringEncrypt.r(new int[]{24067, 59216, 11374, 31569, 47631, 59942, 5263}, -1957093571), StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571));
                String ip = getValueIgnoreCase(response, StringEncrypt.r(new int[]{24069, 59207, 11363, 31590, 47629, 59919, 5279, 23636, 38509, 61756, 14300, 32136, 52181}, -1957093571), null);
                // A missing, empty or placeholder ip triggers one more request, whose reply is
                // searched for a different field name.
                if (isInvalidValue(ip)) {
                    try {
                        Map response2 = HttpHelper.postSigned(controlUrl, StringEncrypt.r(new int[]{24100, 59207, 11372, 31551, 47637, 59944, 5250, 23619, 38497, 61737, 14278, 32202, 52174, 35180, 23527, 1259, 52934, 34484, 138, 50343, 36146, 23201, 6475, 53109, 30145, 48740, 61817, 4127, 21830, 39472, 60069, 10390, 32598, 42498, 61361, 8698, 58338, 42331, 27410, 14345, 63723, 44784}, -1957093571), StringEncrypt.r(new int[]{24086, 59216, 11382, 31560, 47619, 59951, 5251, 23623, 38469, 61734, 14291, 32136}, -1957093571), params);
                        ip = getValueIgnoreCase(response2, StringEncrypt.r(new int[]{24092, 59216, 11366, 31596, 47623, 59919, 5279, 23636, 38509, 61756, 14300, 32136, 52181}, -1957093571), null);
                    }
                    catch (Exception e) {
                        // 第二次请求失败不影响主流程
                    }
                }
                
                // An ip that is still invalid after the second chance is replaced by the
                // placeholder.
                return new String[]{deviceName, model, isInvalidValue(ip) ? StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571) : ip};
            }
            catch (Exception e) {
                return new String[]{StringEncrypt.r(new int[]{24068, 59259, 11337, 31563, 47657, 59932, 5284}, -1957093571), StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571), StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571)};
            }
        }
    }
    
    /**
     * True for null, for empty, for an exact fixed placeholder, or for a second fixed text
     * compared ignoring case. getDeviceDetails uses it to decide whether an ip needs the fallback
     * request and the final placeholder.
     */
    public static boolean isInvalidValue(String value) {
        return value == null || value.isEmpty() || StringEncrypt.r(new int[]{24161, 59141, 11320, 31541, 47702, 60017, 5338, 23574}, -1957093571).equals(value) || StringEncrypt.r(new int[]{24095, 59258, 11350, 31578, 47663, 59910, 5306, 23658, 38473, 61701, 14320, 32169, 52207, 35161, 23501}, -1957093571).equalsIgnoreCase(value);
    }
    
    /**
     * Callbacks from the manager arrive on different threads. onDeviceAdded comes from a worker
     * pool thread and onDeviceRemoved from the thread reporting a lost host. onMessage and onError
     * come from the thread running the casting call, and onShutdown from the thread that called
     * shutdown. Implementations therefore cannot assume the main thread.
     */
    public interface DeviceEventListener {
        void onDeviceAdded(DLNADevice device);
        void onDeviceRemoved(String location, String friendlyName);
        void onMessage(String message);
        void onError(String message);
        void onShutdown();
    }

}
