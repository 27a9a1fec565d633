/*
 * Immutable pair of a list and a count, with equals comparing both fields. hashCode, getCount and
 * toString first call JniBridge with a fixed constant. A zero result lets them compute the normal
 * value. 1, 2, 3 or any other value instead runs the matching handler and yields 0 or null. equals
 * and getItems make no such call.
 */
package android;

import com.video.app.utils.JniBridge;

import java.util.List;
import java.util.Objects;

public final class ListAndCount extends AbstractCallback2 {
   public final List items;
   public final int count;

   public ListAndCount(List items, int count) {
      this.items = items;
      this.count = count;
   }

   /**
    * Objects.equals makes two null lists equal, and any argument that is not a ListAndCount,
    * including null, gives false.
    */
   private boolean isEqualTo(Object other) {
      if (other instanceof ListAndCount) {
         ListAndCount that = (ListAndCount) other;
         if (this.count == that.count && Objects.equals(this.items, that.items)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Order is items, then the boxed count; toString hands this array to ArgsDescriber.
    */
   private Object[] valuesArray() {
      return new Object[]{this.items, this.count};
   }

   @Override
   public final boolean equals(Object other) {
      return this.isEqualTo(other);
   }

   /**
    * Returning 0 on a non-zero check still keeps the equals/hashCode contract, since equal objects
    * then share the hash. The normal path combines exactly the two fields that equals compares.
    */
   @Override
   public final int hashCode() {
      // A non-zero result of the native check is passed to its handler instead of computing the value.
      int check = JniBridge.x1(166456194);
      if (check != 0) {
         if (check != 1) {
            if (check != 2) {
               if (check != 3) {
                  DefaultCodeHandler.handle();
                  return 0;
               }
               CodeThreeHandler.handle();
               return 0;
            }
            CodeTwoHandler.handle();
            return 0;
         }
         CodeOneHandler.handle();
         return 0;
      }
      return IntObjHash.combineIntHash(this.count, this.items);
   }

   public int getCount() {
      int check = JniBridge.x1(287965618);
      if (check != 0) {
         if (check != 1) {
            if (check != 2) {
               if (check != 3) {
                  DefaultCodeHandler.handle();
               } else {
                  CodeThreeHandler.handle();
               }
            } else {
               CodeTwoHandler.handle();
            }
         } else {
            CodeOneHandler.handle();
         }
         return 0;
      }
      return this.count;
   }

   /**
    * Unlike getCount, this returns the field directly, without the JniBridge check.
    */
   public List getItems() {
      return this.items;
   }

   @Override
   public final String toString() {
      int check = JniBridge.x(-315913712);
      if (check != 0) {
         if (check != 1) {
            if (check != 2) {
               if (check != 3) {
                  DefaultCodeHandler.handle();
                  return null;
               }
               CodeThreeHandler.handle();
               return null;
            }
            CodeTwoHandler.handle();
            return null;
         }
         CodeOneHandler.handle();
         return null;
      }
      return ArgsDescriber.describe(this.valuesArray(), ListAndCount.class, "du;mp");
   }
}
