package android;

import com.google.android.material.color.utilities.TonePolarity;

/**
 * An immutable pairing of two roles with a tone delta, a polarity and a stayTogether flag. The
 * constructor validates nothing, so null roles or polarity are stored as given.
 */
public final class TonePairSpec {
    public final DynamicColorSpec firstRole;
    public final DynamicColorSpec secondRole;
    public final double toneDelta;
    public final TonePolarity polarity;
    public final boolean stayTogether;

    public TonePairSpec(DynamicColorSpec firstRole, DynamicColorSpec secondRole, double toneDelta, TonePolarity polarity, boolean stayTogether) {
        this.firstRole = firstRole;
        this.secondRole = secondRole;
        this.toneDelta = toneDelta;
        this.polarity = polarity;
        this.stayTogether = stayTogether;
    }

    public TonePolarity getPolarity() {
        return this.polarity;
    }

    public DynamicColorSpec getFirstRole() {
        return this.firstRole;
    }

    public boolean isStayTogether() {
        return this.stayTogether;
    }

    public DynamicColorSpec getSecondRole() {
        return this.secondRole;
    }

    public double getToneDelta() {
        return this.toneDelta;
    }
}
