package com.fennovo.video.player;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Side-loaded subtitles: a picked file is read in the format its name shows. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

    /** A document provider whose addresses carry no extension, only the display name has one. */
    public static final class Documents extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Film.vtt"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedFileIsReadInTheFormatOfItsName() {
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        Context context = RuntimeEnvironment.getApplication();
        PlayerController.Host host = (PlayerController.Host) Proxy.newProxyInstance(
                PlayerController.Host.class.getClassLoader(), new Class<?>[]{PlayerController.Host.class},
                (proxy, method, args) -> "getContext".equals(method.getName()) ? context : null);
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        player.setMediaItem(MediaItem.fromUri("file:///clip.mp4"));
        PlayerController controller = new PlayerController(host);
        controller.player = player;

        controller.loadSubtitle(Uri.parse("content://test.documents/document/42"));

        assertEquals(MimeTypes.TEXT_VTT,
                player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).mimeType);
        player.release();
    }
}
