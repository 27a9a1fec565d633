package android;

/**
 * Write-only sink for typed values keyed by string names.
 */
public interface PreferenceWriter {
    void putFloat(String key, float value);

    void putFloatArray(String key, float[] value);

    void putFloatPair(String key, float x, float y);

    void putLong(String key, long value);
}
