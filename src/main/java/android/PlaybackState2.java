/*
 * Holds mutable playback fields; index and count start at -1, speed at 1.
 */
package android;

public class PlaybackState2 {
    public int index = -1;
    public int count = -1;
    public float speed = 1f;
    public long startTime;
    public long endTime;
    public boolean playing;
}
