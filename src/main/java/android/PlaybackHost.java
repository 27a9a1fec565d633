package android;

/** Told by PlayerListener (setPlaybackHost) whenever playback starts or stops. */
public interface PlaybackHost {
    void onPlayingChanged(boolean isPlaying);
}
