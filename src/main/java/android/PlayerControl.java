package android;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * What CastController asks of the player screen that hosts it. PlayerControllerImpl answers it
 * for PlayerActivity.
 */
public interface PlayerControl {

    boolean hasSource();

    String getVideoName();

    String getSourceUrl();

    String getCleanedUrl();

    String getTitle();

    boolean isFullscreen();

    boolean isLastItem();

    FragmentActivity getFragmentActivity();

    FragmentManager getFragmentManager();

    void refreshPlayer();

    void finishPlayer();

    View findBackView();

    MediaPlayer2 getCallbacks();

    void onPlayStateChanged(boolean visible, boolean expanded);
}
