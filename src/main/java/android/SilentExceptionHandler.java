package android;

import kotlinx.coroutines.qt;

public final class SilentExceptionHandler extends zd3 {
    public SilentExceptionHandler(qt parent) {
        super(parent);
    }

    @Override
    public boolean yv(Throwable e) {
        return false;
    }
}
