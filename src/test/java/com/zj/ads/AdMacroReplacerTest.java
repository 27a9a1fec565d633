package com.zj.ads;

import static org.junit.Assert.assertEquals;

import com.zj.ada.ys.data.model.AdvertisementInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the bundled SDK fills the macros of a tracking URL from an ad source's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdMacroReplacerTest {

    private static final int SOURCE = 5;

    @Before
    public void sdkSettings() {
        // What EzvizAdSdk's init sets up before any ad is tracked.
        AdConfig.instance = new AdConfig(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetRules() {
        AdMacroReplacer.INSTANCE.getMacroReplaces().clear();
        AdMacroReplacer.INSTANCE.getDefaultValues().clear();
        AdMacroReplacer.INSTANCE.getSpecialRules().clear();
    }

    private static AdvertisementInfo ad(int source) {
        AdvertisementInfo info = new AdvertisementInfo();
        info.setAdType(source);
        info.setSalePrice(12.5);
        return info;
    }

    @Test
    public void macrosTakeTheLiveValueThenTheDefault() throws Exception {
        AdMacroReplacer.INSTANCE.getMacroReplaces().put(SOURCE, new JSONArray(
                "[{\"YS_REQ_WIDTH\":\"__W__\"},{\"YS_REQ_HEIGHT\":\"__H__\"},{\"YS_DOWN_X\":\"__DX__\"},"
                        + "{\"YS_PRICE\":\"__P__\"},{\"YS_OS\":\"__OS__\"},{\"YS_CLICK_XY\":\"__XY__\"}]"));
        AdMacroReplacer.INSTANCE.getDefaultValues().put(SOURCE, new JSONArray(
                "[{\"YS_REQ_HEIGHT\":\"250\"},{\"YS_DOWN_X\":\"-999\"}]"));
        String url = "http://t.example/c?w=__W__&h=__H__&dx=__DX__&p=__P__&os=__OS__&xy=__XY__";

        // A zero height falls back to the configured default; a tap on a real screen gives its point.
        assertEquals("http://t.example/c?w=320&h=250&dx=12&p=12.5&os=2&xy=30_40",
                AdMacroReplacer.replaceMacroUrl(url, ad(SOURCE), new int[]{12, 20}, new int[]{30, 40},
                        320, 0, 1, 0L, null, null));

        // Terminal type 2 has no live coordinates: the default stands in, and a coordinate macro
        // without one stays as it was.
        assertEquals("http://t.example/c?w=320&h=250&dx=-999&p=12.5&os=2&xy=__XY__",
                AdMacroReplacer.replaceMacroUrl(url, ad(SOURCE), new int[]{12, 20}, new int[]{30, 40},
                        320, 0, 2, 0L, null, null));
    }

    @Test
    public void aSourceWithoutRulesKeepsItsUrl() {
        String url = "http://t.example/c?w=__W__";
        assertEquals(url, AdMacroReplacer.replaceMacroUrl(url, ad(7), new int[2], new int[2], 320, 50, 1, 0L, null, null));
    }

    @Test
    public void theClientIpComesFromTheIpParameter() {
        AdMacroReplacer.INSTANCE.parseClientIp("http://x/?a=1&ip=10.0.0.7&b=2");
        assertEquals("10.0.0.7", AdMacroReplacer.INSTANCE.getClientIp());
        // A URL without one keeps the address already known.
        AdMacroReplacer.INSTANCE.parseClientIp("http://x/?a=1");
        assertEquals("10.0.0.7", AdMacroReplacer.INSTANCE.getClientIp());
    }

    @Test
    public void aClickUrlWithItsParametersLastIsSignedAndItsIpKept() {
        // A click link whose host holds "ip" and whose ip and appReqId come last.
        AdMacroReplacer.INSTANCE.parseClientIp("http://ship.example/e?appReqId=r1&ip=10.0.0.9");
        assertEquals("10.0.0.9", AdMacroReplacer.INSTANCE.getClientIp());
        String url = "http://ship.example/e?ip=10.0.0.9&appReqId=r1";
        assertEquals(url + "&signature=" + SignatureUtil.sign("r1"), AdMacroReplacer.INSTANCE.appendSignature(url));
    }
}
