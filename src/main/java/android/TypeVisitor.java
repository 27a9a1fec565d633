package android;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

/**
 * Visits types, with the ability to specify what to do
 * for each kind of type encountered.
 *
 */
public abstract class TypeVisitor {

  /**
   * Shared across visit calls, so a type that was visited without throwing is skipped on later
   * calls.
   */
  public final Set<Type> visitedTypes = Sets.newHashSet();

  /**
   * Visits the given types. Providing multiple types shares the visited type state.
   */
  public final void visit(Type... types) {
    for (Type type : types) {
      // if null, we aren't interested; skip
      // if already visited, skip
      if (type == null || !visitedTypes.add(type)) { continue; }

      try {
        if (type instanceof TypeVariable<?>) {
          visitTypeVariable((TypeVariable<?>) type);
        } else if (type instanceof WildcardType) {
          visitWildcardType((WildcardType) type);
        } else if (type instanceof ParameterizedType) {
          visitParameterizedType((ParameterizedType) type);
        } else if (type instanceof Class<?>) {
          visitClass((Class<?>) type);
        } else if (type instanceof GenericArrayType) {
          visitGenericArrayType((GenericArrayType) type);
        } else {
          // Only these five reflection type kinds are expected.
          throw new AssertionError("Unknown type: " + type);
        }
      } catch (Throwable t) {
        // Forget a type whose visit failed so a later call can retry it, then rethrow the original
        // error.
        visitedTypes.remove(type);
        throw t;
      }
    }
  }

  public void visitClass(Class<?> t) {}

  public void visitGenericArrayType(GenericArrayType t) {}

  public void visitParameterizedType(ParameterizedType t) {}

  public abstract void visitTypeVariable(TypeVariable<?> t);

  public abstract void visitWildcardType(WildcardType t);
}
