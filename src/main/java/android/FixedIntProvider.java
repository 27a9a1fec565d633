/*
 * Overrides qx from jc so that it returns 1 every time.
 */
package android;

import com.umeng.analytics.pro.jc;

public class FixedIntProvider extends jc {
    @Override
    public int qx() {
        return 1;
    }
}
