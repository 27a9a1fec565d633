package android;

public class DefaultConfig extends SchemeConfig {
    protected DefaultConfig() {
        // Every SchemeConfig argument here is null, false or 0.0.
        super(null, null, false, 0.0d, null, null, null, null, null);
    }
}
