/*
 * Holds display and readiness flags plus a level and a count, all public and readable without the
 * accessors. Most accessors read or write a field directly. getReady and setActive first switch on
 * a JniBridge result: only case 0 returns ready or stores active. Any other result calls one of
 * the handler classes, after which getReady returns false and setActive leaves active unchanged.
 */
package android;

import com.video.app.utils.JniBridge;

public class SettingsState {
    public boolean visible;
    public boolean ready;
    public boolean active;
    public int level;
    public int count;

    public int getLevel() {
        return level;
    }

    public boolean getReady() {
        // Uses JniBridge.x, while setActive below switches on JniBridge.x2.
        switch ( JniBridge.x(1898855161)) {
            case 0: {
                return ready;
            }
            case 1: {
                IntegrityFailureHandler.handle();
                break;
            }
            case 2: {
                IntegrityAbortHandler.handle();
                break;
            }
            case 3: {
                IntegrityHaltHandler.handle();
                break;
            }
            default: {
                IntegrityFallbackHandler.handle();
                break;
            }
        }
        // Reached after every non-zero case once its handler returns, so callers see false instead
        // of the stored flag.
        return false;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getActive() {
        return active;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setActive(boolean active) {
        // When the result is not 0, the new value is dropped and the field keeps its old value.
        switch (JniBridge.x2(1581511002)) {
            case 0: {
                this.active = active;
                break;
            }
            case 1: {
                IntegrityFailureHandler.handle();
                break;
            }
            case 2: {
                IntegrityAbortHandler.handle();
                break;
            }
            case 3: {
                IntegrityHaltHandler.handle();
                break;
            }
            default: {
                IntegrityFallbackHandler.handle();
                break;
            }
        }
    }
}
