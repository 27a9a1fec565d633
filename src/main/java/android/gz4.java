package android;

/** Told by PlayerListener (setPlaybackHost) whenever playback starts or stops. */
public interface gz4 {
    void gi(boolean isPlaying);
}
