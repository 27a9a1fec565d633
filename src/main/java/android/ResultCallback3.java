package android;

/**
 * Single-method callback that receives a ConfigStore.ConfigReader.
 */
public interface ResultCallback3 {
    void onResult(ConfigStore.ConfigReader reader);
}
