package android;

import kotlin.Function;

/**
 * Implemented by types that expose a Function as their function delegate.
 */
public interface FunctionDelegateHolder {
    Function getFunctionDelegate();
}
