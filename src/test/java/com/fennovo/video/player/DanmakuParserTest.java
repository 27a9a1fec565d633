package com.fennovo.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.DanmakuEntry;
import android.DanmakuItem;
import android.DanmakuParser;

import com.fennovo.video.danmu.engine.DanmakuEngineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DanmakuParserTest {

    @Test
    public void entriesLandInTheBucketOfTheirSecond() throws Exception {
        Map<Integer, List<DanmakuEntry>> map = DanmakuParser.parse(
                "{\"data\":[{\"time\":0.4,\"text\":\"a\",\"color\":\"#ff0000\"},[1.9,\"b\",\"#ffffff\"],"
                        + "{\"time\":1.0,\"text\":\"c\"},{\"time\":5,\"text\":\"\"}]}", 1);
        assertEquals(1, map.get(0).size());
        assertEquals("#ff0000", map.get(0).get(0).getColor());
        assertEquals(2, map.get(1).size());
        assertNull(map.get(5));
        assertTrue(DanmakuParser.parse("[[7,\"x\"]]", 5).containsKey(1));
    }

    @Test
    public void itemAddedWhilePausedKeepsTheTimelineStopped() {
        DanmakuEngineView view = new DanmakuEngineView(RuntimeEnvironment.getApplication());
        view.start();
        view.resume();
        view.pause();
        DanmakuItem item = new DanmakuItem();
        item.text = "a";
        view.addItem(item);
        assertFalse(view.timelineRunning);
    }
}
