/*
 * Holds a Handle and returns it from getHandle. isActive always returns false whatever the
 * handle's state, and toString uses the inherited default.
 */
package android;

public final class ScopeHolder implements ActiveStateHolder {

    public final Handle scope;

    public ScopeHolder(Handle scope) {
        this.scope = scope;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Handle getHandle() {
        return this.scope;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
