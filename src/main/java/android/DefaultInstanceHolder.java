package android;

public abstract class DefaultInstanceHolder {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final HeldInstance instance = new DefaultHeldInstance();
}
