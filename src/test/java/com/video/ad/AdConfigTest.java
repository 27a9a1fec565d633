package com.video.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's ad config as the app reads it: refused replies, and the play banner timing it sets. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    /** As AdConfigManager.parseConfig reads the reply. */
    private static AdResponse.AdSettings settings(String json) {
        return new Gson().fromJson(json, AdResponse.class).getData();
    }

    @Test
    public void emptyOrBrokenRepliesAreRefused() {
        assertFalse(AdConfigManager.parseConfig(""));
        assertFalse(AdConfigManager.parseConfig(null));
        assertFalse(AdConfigManager.parseConfig("{\"data\":"));
    }

    @Test
    public void eachMaxIsRaisedToItsMinAndAZeroCooldownStays() {
        AdPreferences.applyConfig(settings("{\"code\":0,\"data\":{\"playBannerFirstDelayMin\":20,"
                + "\"playBannerFirstDelayMax\":5,\"playBannerCooldownMinutes\":0,"
                + "\"playBannerAfterCooldownMin\":3,\"playBannerAfterCooldownMax\":9}}"));

        assertEquals(20, AdPreferences.playBannerFirstDelayMin);
        assertEquals(20, AdPreferences.playBannerFirstDelayMax);
        assertEquals(20, AdPreferences.pickFirstDelay());
        // 0 minutes is a setting of its own (no cooldown), not a missing value.
        assertEquals(0, AdPreferences.playBannerCooldownMinutes);
        for (int i = 0; i < 50; i++) {
            int after = AdPreferences.pickPlayBannerCooldown();
            assertTrue(String.valueOf(after), after >= 3 && after <= 9);
        }
    }
}
