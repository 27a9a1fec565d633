package android;

import com.video.app.utils.JniBridge;

/**
 * A spec holds either text (type 1, source null) or a rank item (type 2, value null), as the
 * factories build it.
 */
public class ContentSpec {
    public final PlaybackModels.RankItem source;
    public final int type;
    public final String value;

    public static ContentSpec ofSource(PlaybackModels.RankItem source) {
        // Only a 0 from the check builds a spec. Every other value runs a handler and returns null
        // if that handler returns.
        int x = JniBridge.x(-1771596086);
        if (x == 0) {
            return new ContentSpec(2, null, source);
        }
        if (x != 1) {
            if (x != 2) {
                if (x != 3) {
                    NonInstantiable.throwUnsupported();
                    return null;
                }
                UnsupportedHelper.fail();
                return null;
            }
            StateTwoHandler.handle();
            return null;
        }
        RuntimeThrower.throwRuntime();
        return null;
    }

    public static ContentSpec ofText(String text) {
        int x2 = JniBridge.x2(746029507);
        if (x2 == 0) {
            return new ContentSpec(1, text, null);
        }
        if (x2 != 1) {
            if (x2 != 2) {
                if (x2 != 3) {
                    NonInstantiable.throwUnsupported();
                    return null;
                }
                UnsupportedHelper.fail();
                return null;
            }
            StateTwoHandler.handle();
            return null;
        }
        RuntimeThrower.throwRuntime();
        return null;
    }

    /**
     * The constructor does not check that type agrees with which of value and source is set.
     */
    public ContentSpec(int type, String value, PlaybackModels.RankItem source) {
        this.type = type;
        this.value = value;
        this.source = source;
    }

    public String getValue() {
        return this.value;
    }

    public int getType() {
        return this.type;
    }

    public PlaybackModels.RankItem getSource() {
        return this.source;
    }
}
