package android;

/**
 * Implemented by types that expose a BaseInvoker as their function delegate.
 */
public interface FunctionDelegateHolder {
    BaseInvoker getFunctionDelegate();
}
