/*
 * Holds 29 int color roles in public mutable fields and gives them value semantics: equals
 * compares every field, hashCode mixes all of them in a fixed order, and toString prints them all.
 * A new instance starts with every role at 0, so two fresh schemes are equal. Because the fields
 * stay writable, changing a scheme after using it as a hash key makes later lookups miss it.
 */
package android;

@Deprecated
public class MaterialColorScheme {
    /**
     * Fields are raw color ints with no range check; any int value is accepted.
     */
    public int background;
    public int error;
    public int errorContainer;
    public int inverseOnSurface;
    public int inversePrimary;
    public int inverseSurface;
    public int onBackground;
    public int onError;
    public int onErrorContainer;
    public int onPrimary;
    public int onPrimaryContainer;
    public int onSecondary;
    public int onSecondaryContainer;
    public int onSurface;
    public int onSurfaceVariant;
    public int onTertiary;
    public int onTertiaryContainer;
    public int outline;
    public int outlineVariant;
    public int primary;
    public int primaryContainer;
    public int scrim;
    public int secondary;
    public int secondaryContainer;
    public int shadow;
    public int surface;
    public int surfaceVariant;
    public int tertiary;
    public int tertiaryContainer;

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut skips all 29 comparisons when an object is compared with itself.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses, so a subclass instance with the
        // same 29 values counts as equal.
        if (!(obj instanceof MaterialColorScheme)) {
            return false;
        }
        MaterialColorScheme materialColorScheme = (MaterialColorScheme) obj;
        // Fields are compared in role order and the method returns at the first difference; the
        // order affects only speed, not the result.
        if (this.primary != materialColorScheme.primary) {
            return false;
        }
        if (this.onPrimary != materialColorScheme.onPrimary) {
            return false;
        }
        if (this.primaryContainer != materialColorScheme.primaryContainer) {
            return false;
        }
        if (this.onPrimaryContainer != materialColorScheme.onPrimaryContainer) {
            return false;
        }
        if (this.secondary != materialColorScheme.secondary) {
            return false;
        }
        if (this.onSecondary != materialColorScheme.onSecondary) {
            return false;
        }
        if (this.secondaryContainer != materialColorScheme.secondaryContainer) {
            return false;
        }
        if (this.onSecondaryContainer != materialColorScheme.onSecondaryContainer) {
            return false;
        }
        if (this.tertiary != materialColorScheme.tertiary) {
            return false;
        }
        if (this.onTertiary != materialColorScheme.onTertiary) {
            return false;
        }
        if (this.tertiaryContainer != materialColorScheme.tertiaryContainer) {
            return false;
        }
        if (this.onTertiaryContainer != materialColorScheme.onTertiaryContainer) {
            return false;
        }
        if (this.error != materialColorScheme.error) {
            return false;
        }
        if (this.onError != materialColorScheme.onError) {
            return false;
        }
        if (this.errorContainer != materialColorScheme.errorContainer) {
            return false;
        }
        if (this.onErrorContainer != materialColorScheme.onErrorContainer) {
            return false;
        }
        if (this.background != materialColorScheme.background) {
            return false;
        }
        if (this.onBackground != materialColorScheme.onBackground) {
            return false;
        }
        if (this.surface != materialColorScheme.surface) {
            return false;
        }
        if (this.onSurface != materialColorScheme.onSurface) {
            return false;
        }
        if (this.surfaceVariant != materialColorScheme.surfaceVariant) {
            return false;
        }
        if (this.onSurfaceVariant != materialColorScheme.onSurfaceVariant) {
            return false;
        }
        if (this.outline != materialColorScheme.outline) {
            return false;
        }
        if (this.outlineVariant != materialColorScheme.outlineVariant) {
            return false;
        }
        if (this.shadow != materialColorScheme.shadow) {
            return false;
        }
        if (this.scrim != materialColorScheme.scrim) {
            return false;
        }
        if (this.inverseSurface != materialColorScheme.inverseSurface) {
            return false;
        }
        if (this.inverseOnSurface != materialColorScheme.inverseOnSurface) {
            return false;
        }
        // The last field decides the result once the 28 earlier fields all matched.
        return this.inversePrimary == materialColorScheme.inversePrimary;
    }

    /**
     * Starts from 17*31 = 527 and folds each field in as h*31 + field, with int overflow wrapping
     * silently; e.g. after primary=1 and onPrimary=2 the running value is (527+1)*31+2 = 16370.
     */
    @Override
    public int hashCode() {
        // Field-based so that equal schemes share a hash code
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((17 * 31) + this.primary) * 31) + this.onPrimary) * 31) + this.primaryContainer) * 31) + this.onPrimaryContainer) * 31) + this.secondary) * 31) + this.onSecondary) * 31) + this.secondaryContainer) * 31) + this.onSecondaryContainer) * 31) + this.tertiary) * 31) + this.onTertiary) * 31) + this.tertiaryContainer) * 31) + this.onTertiaryContainer) * 31) + this.error) * 31) + this.onError) * 31) + this.errorContainer) * 31) + this.onErrorContainer) * 31) + this.background) * 31) + this.onBackground) * 31) + this.surface) * 31) + this.onSurface) * 31) + this.surfaceVariant) * 31) + this.onSurfaceVariant) * 31) + this.outline) * 31) + this.outlineVariant) * 31) + this.shadow) * 31) + this.scrim) * 31) + this.inverseSurface) * 31) + this.inverseOnSurface) * 31) + this.inversePrimary;
    }

    @Override
    public String toString() {
        // Colors print as signed decimal ints, so a value with the top bit set, such as
        // 0xFF000000, prints as -16777216.
        return "Scheme{primary=" + this.primary + ", onPrimary=" + this.onPrimary + ", primaryContainer=" + this.primaryContainer + ", onPrimaryContainer=" + this.onPrimaryContainer + ", secondary=" + this.secondary + ", onSecondary=" + this.onSecondary + ", secondaryContainer=" + this.secondaryContainer + ", onSecondaryContainer=" + this.onSecondaryContainer + ", tertiary=" + this.tertiary + ", onTertiary=" + this.onTertiary + ", tertiaryContainer=" + this.tertiaryContainer + ", onTertiaryContainer=" + this.onTertiaryContainer + ", error=" + this.error + ", onError=" + this.onError + ", errorContainer=" + this.errorContainer + ", onErrorContainer=" + this.onErrorContainer + ", background=" + this.background + ", onBackground=" + this.onBackground + ", surface=" + this.surface + ", onSurface=" + this.onSurface + ", surfaceVariant=" + this.surfaceVariant + ", onSurfaceVariant=" + this.onSurfaceVariant + ", outline=" + this.outline + ", outlineVariant=" + this.outlineVariant + ", shadow=" + this.shadow + ", scrim=" + this.scrim + ", inverseSurface=" + this.inverseSurface + ", inverseOnSurface=" + this.inverseOnSurface + ", inversePrimary=" + this.inversePrimary + '}';
    }
}
