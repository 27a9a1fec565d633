package android;

/**
 * The local player as CastController drives it: paused while a cast runs and resumed after.
 */
public interface MediaPlayer2 {

    void resume();

    void seekTo(long pos);

    void pause();

    long getCurrentPosition();
}
