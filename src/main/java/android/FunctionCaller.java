/*
 * Interface for calling something with a KClass and a list of arguments.
 */
package android;

import java.util.List;

import kotlin.reflect.KClass;

public interface FunctionCaller {
    Object invoke(KClass kClass, List list);
}
