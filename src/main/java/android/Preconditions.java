/*
 * Argument, state, index and null checks that do nothing (or return the checked index or object)
 * when the condition holds and throw otherwise. Failure messages are built with Guava's
 * Strings.lenientFormat only after a check fails, so the fixed-arity overloads box primitive
 * arguments only on failure. The bad* methods build the messages for the index checks and choose
 * which bound to blame. The logIfNotTrue family reports through ErrorLogger instead of throwing.
 */
package android;

import com.google.common.base.Strings;

public abstract class Preconditions {
   /**
    * Builds the message for a failed element-index check. A negative index is reported first, then
    * a negative size, and otherwise the index must have been at least size; for example, index 5,
    * size 3 and desc "index" give "index (5) must be less than size (3)".
    */
   public static String badElementIndex(int index, int size, String desc) {
      if (index < 0) {
         return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
      } else if (size < 0) {
         // A negative size is reported through ArgumentErrors3 rather than as a message; the null
         // return is reached only if that call returns.
         ArgumentErrors3.throwIllegalArgument("negative size: ", size);
         return null;
      } else {
         return Strings.lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
      }
   }

   /**
    * Same ordering as badElementIndex, but the upper bound is inclusive, so index 4 with size 3
    * gives "index (4) must not be greater than size (3)".
    */
   public static String badPositionIndex(int index, int size, String desc) {
      if (index < 0) {
         return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
      } else if (size < 0) {
         ArgumentErrors3.throwIllegalArgument("negative size: ", size);
         return null;
      } else {
         return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
      }
   }

   /**
    * Blames an out-of-range start first, then an out-of-range end, and only when both lie in [0,
    * size] the reversed pair; start 2, end 1, size 5 gives "end index (1) must not be less than
    * start index (2)".
    */
   public static String badPositionIndexes(int start, int end, int size) {
      if (start >= 0 && start <= size) {
         return end >= 0 && end <= size
            ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            : badPositionIndex(end, size, "end index");
      } else {
         return badPositionIndex(start, size, "start index");
      }
   }

   /**
    * Without a message, the exception is raised through IllegalArgs2.
    */
   public static void checkArgument(boolean expression) {
      if (!expression) {
         IllegalArgs2.throwIllegalArgument();
      }
   }

   /**
    * errorMessage is converted with String.valueOf only on failure, so a null message becomes the
    * text "null".
    */
   public static void checkArgument(boolean expression, Object errorMessage) {
      if (!expression) {
         throw new IllegalArgumentException(String.valueOf(errorMessage));
      }
   }

   /**
    * Template overloads call lenientFormat, which replaces each %s in order and appends any
    * leftover arguments in square brackets.
    */
   public static void checkArgument(boolean expression, String errorMessageTemplate, char p2) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p2));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, int p1) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, int p1, int p2) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1, p2));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, long p1) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, long p1, long p2) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1, p2));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, long p1, Object p2) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1, p2));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, Object p2) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p2));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, Object p1, Object p2) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, p1, p2));
      }
   }

   public static void checkArgument(boolean expression, String errorMessageTemplate, Object a, Object b, Object c, Object d) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, a, b, c, d));
      }
   }

   /**
    * Varargs form for any other argument count; the array is allocated at the call site even when
    * the check passes.
    */
   public static void checkArgument(boolean expression, String errorMessageTemplate, Object... args) {
      if (!expression) {
         ArgumentChecks.throwIllegalArgument(Strings.lenientFormat(errorMessageTemplate, args));
      }
   }

   /**
    * A state failure without a message is raised through IllegalStates.
    */
   public static void checkState(boolean expression) {
      if (!expression) {
         IllegalStates.throwIllegalState();
      }
   }

   /**
    * The message is stringified only when the state check fails.
    */
   public static void checkState(boolean expression, Object errorMessage) {
      if (!expression) {
         throw new IllegalStateException(String.valueOf(errorMessage));
      }
   }

   /**
    * Element indexes must satisfy 0 <= index < size, so for size 0 every index fails; the index is
    * returned so the call can be used inline.
    */
   public static int checkElementIndex(int index, int size) {
      return checkElementIndex(index, size, "index");
   }

   public static int checkElementIndex(int index, int size, String desc) {
      if (index >= 0 && index < size) {
         return index;
      } else {
         throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
      }
   }

   /**
    * Position indexes also allow index == size, so size 0 accepts only 0.
    */
   public static int checkPositionIndex(int index, int size) {
      return checkPositionIndex(index, size, "index");
   }

   public static int checkPositionIndex(int index, int size, String desc) {
      if (index >= 0 && index <= size) {
         return index;
      } else {
         throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
      }
   }

   /**
    * Accepts 0 <= start <= end <= size, so an empty range with start == end passes; the message
    * helper re-checks the bounds to name the first one broken.
    */
   public static void checkPositionIndexes(int start, int end, int size) {
      if (start < 0 || end < start || end > size) {
         throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
      }
   }

   /**
    * throw null raises a NullPointerException with no message.
    */
   public static <T extends Object> T requireNonNull(T obj) {
      if (obj == null) {
         throw null;
      } else {
         return obj;
      }
   }

   /**
    * Unlike the generic overload, this one returns Object, so callers must cast the result.
    */
   public static Object requireNonNull(Object obj, Object errorMessage) {
      if (obj == null) {
         throw new NullPointerException(String.valueOf(errorMessage));
      }
      return obj;
   }

   /**
    * Soft check: this method throws nothing itself, and a false condition only sends the formatted
    * message to ErrorLogger.
    */
   public static void logIfNotTrue(boolean expression, String errorMessageTemplate, char p1, char p2) {
      if (!expression) {
         ErrorLogger.log(Strings.lenientFormat(errorMessageTemplate, p1, p2));
      }
   }

   public static void logIfNotTrue(boolean expression, String errorMessageTemplate, int p1) {
      if (!expression) {
         ErrorLogger.log(Strings.lenientFormat(errorMessageTemplate, p1));
      }
   }

   public static void logIfNotTrue(boolean expression, String errorMessageTemplate, long p1) {
      if (!expression) {
         ErrorLogger.log(Strings.lenientFormat(errorMessageTemplate, p1));
      }
   }

   public static void logIfNotTrue(boolean expression, String errorMessageTemplate, Object p2) {
      if (!expression) {
         ErrorLogger.log(Strings.lenientFormat(errorMessageTemplate, p2));
      }
   }

   public static void logIfNotTrue(boolean expression, String errorMessageTemplate, Object p1, Object p2) {
      if (!expression) {
         ErrorLogger.log(Strings.lenientFormat(errorMessageTemplate, p1, p2));
      }
   }
}
