package com.zj.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexMd5UtilTest {

    @Test
    public void md5GivesLowercaseHexAndNullForNull() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HexMd5Util.md5("abc"));
        assertNull(HexMd5Util.md5(null));
    }
}
