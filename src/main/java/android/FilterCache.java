/*
 * Lazily builds a KeyFilter from filterSpec and answers membership queries through it. All reads
 * and writes of filter go through lock, so concurrent first calls build only one filter. With an
 * empty filterSpec, mightContain answers true for every key and reset does nothing. setEnabled
 * writes the static FilterFlags.enabled, which is shared across every instance.
 */
package android;

import android.text.TextUtils;

public class FilterCache extends BaseKeyFilter {

   public Object lock = new Object();

   public KeyFilter filter;

   public FilterCache(String filterSize, String expectedInsertions) {
      super(filterSize, expectedInsertions);
   }

   @Override
   public void setEnabled(boolean z) {
      FilterFlags.enabled = z;
   }

   public boolean mightContain(String cacheKey) {
      if (!TextUtils.isEmpty(this.filterSpec)) {
         boolean mightContain;
         synchronized (this.lock) {
            KeyFilter tmpFilter = this.filter;
            if (tmpFilter == null) {
               // The first query under the lock creates the filter; later queries reuse it until
               // reset.
               tmpFilter = new KeyFilter(true, this.filterSpec);
               this.filter = tmpFilter;
            }

            mightContain = tmpFilter.mightContain(cacheKey);
         }

         return mightContain;
      } else {
         return true;
      }
   }

   @Override
   public void reset() {
      if (!TextUtils.isEmpty(this.filterSpec)) {
         synchronized (this.lock) {
            // reset rebuilds the filter at once instead of leaving it for the next query to
            // create.
            this.filter = null;
            this.filter = new KeyFilter(true, this.filterSpec);
         }
      }
   }
}
