package android;

/**
 * Three distinct marker objects, each built once when the class loads.
 */
public abstract class SentinelValues {
    public static final LocalHolder DONE = new LocalHolder("DONE");
    public static final LocalHolder NULL = new LocalHolder("NULL");
    public static final LocalHolder UNINITIALIZED = new LocalHolder("UNINITIALIZED");
}
