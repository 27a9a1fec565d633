package com.video.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The font scale screen's slider stops (Activity_Font_Scale.toFontLevel): rounded half up, kept within 0..4. */
@RunWith(RobolectricTestRunner.class)
public class FontScaleStepsTest {

    @Test
    public void sliderValuesRoundToTheFiveStops() {
        assertEquals(1, Activity_Font_Scale.toFontLevel(1.4f));
        assertEquals(3, Activity_Font_Scale.toFontLevel(2.5f));
        assertEquals(0, Activity_Font_Scale.toFontLevel(-1f));
        assertEquals(4, Activity_Font_Scale.toFontLevel(7.2f));
        assertEquals(0, Activity_Font_Scale.toFontLevel(Float.NaN));
    }
}
