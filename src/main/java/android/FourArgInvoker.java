package android;

import kotlin.Function;

/**
 * Four-argument form of Function; its arguments and result are untyped Objects.
 */
public interface FourArgInvoker extends Function {

    public Object invoke(Object p, Object k, Object l, Object m);
}
