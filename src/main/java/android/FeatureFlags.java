package android;

public abstract class FeatureFlags {
    /**
     * Mutable global flag that stays false until some caller sets it.
     */
    public static boolean enabled = false;
}
