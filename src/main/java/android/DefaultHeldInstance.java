package android;

import java.util.Arrays;
import java.util.List;

/**
 * The default HeldInstance: suppressed exceptions go through Throwable's own list.
 */
public class DefaultHeldInstance implements HeldInstance {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }

    @Override
    public List<Throwable> getSuppressed(Throwable exception) {
        return Arrays.asList(exception.getSuppressed());
    }
}
