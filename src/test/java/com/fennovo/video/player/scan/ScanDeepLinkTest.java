package com.fennovo.video.player.scan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.video.app.utils.StringEncrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scan screen's deep link (ScanActivity.handleIntent) with an empty code starts no search. The
 * scheme, host and parameter names are hidden strings, so the link is built from the same
 * StringEncrypt calls the screen reads them with. Under the stand-ins the screen itself cannot start
 * (BaseActivity's ThemeManager fails on its hidden constants) and a search stops in AppSettings for
 * the same reason, so the handler runs on an instance.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDeepLinkTest {

    @Test
    public void aLinkWithAnEmptyCodeStartsNoSearch() {
        Uri link = new Uri.Builder()
                .scheme(StringEncrypt.decrypt(new int[]{16125, 34697, 19644, 7092}, 634024411))
                .authority(StringEncrypt.decrypt(new int[]{16098, 34693, 19642, 7091, 56023}, 634024411))
                .appendQueryParameter(StringEncrypt.decrypt(new int[]{16122, 34691, 19646, 7089, 56028, 35552}, 634024411), "")
                .build();
        ScanActivity scan = new ScanActivity();
        scan.handleIntent(new Intent(Intent.ACTION_VIEW, link));
        assertNull(scan.pendingCode);
        assertNull(scan.pendingAction);
        assertFalse(scan.searching);
    }
}
