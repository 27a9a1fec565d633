package android;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewClassifier {
   // Returns 0..3 for the first matching container kind at or after the given mode, -1 for a null view, -2 otherwise.
   public static int classify(View view, int mode) {
      Checks.checkIndex(mode, 5);
      if (view == null) {
         return -1;
      } else {
         // Modes fall through to later checks. Mode 0 tries RecyclerView, WebView, ScrollView,
         // then ViewGroup; mode 1 starts at WebView; mode 2 starts at ScrollView; mode 3 checks
         // only ViewGroup.
         if (mode != 0) {
            if (mode != 1) {
               if (mode != 2) {
                  if (mode != 3) {
                     return -2;
                  }

                  if (view instanceof ViewGroup) {
                     return 3;
                  }

                  return -2;
               }
            } else if (view instanceof WebView) {
               return 1;
            }
         } else if (view instanceof RecyclerView) {
            return 0;
         } else if (view instanceof WebView) {
            return 1;
         }

         // Order matters here: WebView and ScrollView are both ViewGroups, so the generic check
         // must stay last.
         if (view instanceof ScrollView) {
            return 2;
         } else {
            return view instanceof ViewGroup ? 3 : -2;
         }
      }
   }
}
