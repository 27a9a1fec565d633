package android;

import android.text.TextUtils;

public class OptionalSetting {
    public String value;
    /**
     * Boxed, so null means unset; hasEnabled tells unset apart from false.
     */
    public Boolean enabled;

    public boolean hasEnabled() {
        return this.enabled != null;
    }

    public boolean matchesValue(String value) {
        // A null or empty argument never matches, even when value is also null.
        return !TextUtils.isEmpty(value) && TextUtils.equals(this.value, value);
    }

    public boolean isEnabled() {
        // Returns the value from the `enabled` variable, or false if it is null.
        return enabled != null ? enabled : false;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
