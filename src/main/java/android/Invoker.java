package android;

public interface Invoker extends BaseInvoker {
    /**
     * Every call passes a target and exactly four further arguments.
     */
    Object invoke(Object target, Object a, Object b, Object c, Object d);
}
