/*
 * Holds static array helpers: a deep hash code, a toIndex bounds check that passes failures to
 * IndexErrors.report, and a new array with another array's runtime component type.
 */
package android;

import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class ArrayUtils {
   public static int contentDeepHashCode(Object[] array) {
      return Arrays.deepHashCode(array);
   }

   public static final void checkToIndex(int toIndex, int size) {
      if (toIndex > size) {
         IndexErrors.report("toIndex (", toIndex, ") is greater than size (", size, ").");
      }
   }

   /**
    * The new array has size slots, all null. A null array throws NullPointerException.
    */
   public static final Object[] newArrayLike(Object[] array, int size) {
      Object newArray = Array.newInstance(array.getClass().getComponentType(), size);
      return (Object[]) newArray;
   }
}
