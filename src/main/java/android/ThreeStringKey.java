/*
 * Holds three strings as a key whose equals, hashCode and toString each first ask JniBridge for a
 * status and run normally only when that status is zero. On a non-zero status, the matching
 * handler runs and the method returns false, 0 or null in place of its usual result.
 */
package android;

import com.video.app.utils.JniBridge;

import java.util.Objects;

/**
 * Key over three strings, any of which may be null. Equality compares all three fields, and
 * hashing passes all three to Objects.hash.
 */
public final class ThreeStringKey extends AbstractCallback2 {
    public final String du;
    public final String mp;
    public final String qt;

    public ThreeStringKey(String str, String str2, String str3) {
        this.du = str;
        this.mp = str2;
        this.qt = str3;
    }

    private boolean isSameAs(Object obj) {
        if (obj instanceof ThreeStringKey) {
            ThreeStringKey threeStringKey = (ThreeStringKey) obj;
            // Objects.equals treats two nulls as equal, so fields that are both null match.
            return Objects.equals(this.du, threeStringKey.du) && Objects.equals(this.mp, threeStringKey.mp) && Objects.equals(this.qt, threeStringKey.qt);
        }
        return false;
    }

    private Object[] toArray() {
        // The order must stay du, mp, qt to match the names string passed to ArgsDescriber in
        // toString.
        return new Object[]{this.du, this.mp, this.qt};
    }

    // A non-zero status from the native check selects a failure handler.
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        int status = JniBridge.x1(1743837286);
        if (status != 0) {
            if (status == 1) {
                BridgeStatusOneHandler.handle();
            } else if (status == 2) {
                BridgeStatusTwoHandler.handle();
            } else if (status == 3) {
                BridgeStatusThreeHandler.handle();
            } else {
                BridgeStatusOtherHandler.handle();
            }
            // This returns false even when obj holds the same three strings.
            return false;
        }
        return isSameAs(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int status = JniBridge.x(521309245);
        if (status != 0) {
            if (status == 1) {
                BridgeStatusOneHandler.handle();
            } else if (status == 2) {
                BridgeStatusTwoHandler.handle();
            } else if (status == 3) {
                BridgeStatusThreeHandler.handle();
            } else {
                BridgeStatusOtherHandler.handle();
            }
            // In this case every key hashes to 0.
            return 0;
        }
        // Each null field contributes 0 to Objects.hash.
        return Objects.hash(this.du, this.mp, this.qt);
    }

    public String getDu() {
        return this.du;
    }

    public String getMp() {
        return this.mp;
    }

    public String getQt() {
        return this.qt;
    }

    @Override // java.lang.Object
    public final String toString() {
        int status = JniBridge.x2(844964485);
        if (status != 0) {
            if (status == 1) {
                BridgeStatusOneHandler.handle();
            } else if (status == 2) {
                BridgeStatusTwoHandler.handle();
            } else if (status == 3) {
                BridgeStatusThreeHandler.handle();
            } else {
                BridgeStatusOtherHandler.handle();
            }
            // In this case callers get null rather than a description.
            return null;
        }
        // The names string lists the fields in toArray order, so each value is paired with its
        // name.
        return ArgsDescriber.describe(toArray(), ThreeStringKey.class, "du;mp;qt");
    }
}
