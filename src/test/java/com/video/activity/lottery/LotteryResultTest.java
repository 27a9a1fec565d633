package com.video.activity.lottery;

import static org.junit.Assert.assertEquals;

import android.ResourceInfo;

import com.google.gson.Gson;

import org.junit.Test;

/** A draw's reply mapped onto the prize ring (LotteryActivity shows the result card from it). */
public class LotteryResultTest {

    private static final String REPLY = "{\"msg\":\"ok\",\"data\":{\"prizes\":["
            + "{\"name\":\"p0\",\"description\":\"nothing\",\"level\":0},"
            + "{\"name\":\"p1\",\"description\":\"10 points\",\"level\":1,\"tags\":[\"Points x10\"]},"
            + "{\"name\":\"p2\",\"description\":\"VIP day\",\"level\":2}],"
            + "\"entry\":{\"index\":1,\"count\":10,\"rank\":130}}}";

    @Test
    public void theStoppedSlotGivesItsPrizeAndASlotOffTheRingIsAMiss() {
        LotteryRepository.LotteryData data = new Gson().fromJson(REPLY, LotteryRepository.LotteryReply.class).data;
        ResourceInfo won = data.entry.toResult(data.prizes);
        assertEquals("Points x10", won.url);
        assertEquals("10 points", won.description);
        assertEquals(1, won.level);
        assertEquals(130, data.entry.rank);

        data.entry.index = 2;
        assertEquals("p2", data.entry.toResult(data.prizes).url);

        data.entry.index = 7;
        assertEquals(0, data.entry.toResult(data.prizes).level);
        assertEquals(0, data.entry.toResult(null).level);
    }
}
