package android;

/**
 * Keeps the last received string in a static field shared by every instance.
 */
public class ConfigHolder implements StringReceiver {

    public static String lastValue;
    public static Object lock = new Object();

    public ConfigHolder() {

    }


    @Override
    public void receive(String s) {
        // Readers must also hold lock to be sure they see the latest value.
        synchronized (lock) {
            lastValue = s;
        }

    }


    /**
     * The holder class is loaded on first use, so the instance is created lazily.
     */
    public static class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        public static ConfigHolder get() {
            return INSTANCE;
        }
    }


    public static ConfigHolder getInstance() {
        return Holder.get();
    }
}
