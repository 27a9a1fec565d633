/*
 * Holds mutable display settings as public fields with defaults. ratio, offset, speed and color
 * come from ConstEncrypt calls; the rest are literals, such as count 5 and scale 1.
 */
package android;

import com.video.app.utils.ConstEncrypt;

public class DisplayParams {
    public float ratio = ConstEncrypt.c(-876570088, 29405535);
    public int mode = 0;
    public float offset = ConstEncrypt.c(-1287498842, 2019287419);
    public int count = 5;
    public int index = 0;
    public int depth = 0;
    public boolean enabled = true;
    public boolean visible = true;
    public float scale = 1.0f;
    public float speed = ConstEncrypt.c(-1654156221, 683550366);
    public boolean locked = false;
    public int color = ConstEncrypt.a(-151788356, -60139935);
}
