package android;

/**
 * Four-argument form of BaseInvoker; its arguments and result are untyped Objects.
 */
public interface FourArgInvoker extends BaseInvoker {

    public Object invoke(Object p, Object k, Object l, Object m);
}
