/*
 * Runnable that passes a URL and a JSON body, turned into a string at construction, to ap.a. It
 * parses any returned bytes as a JSON object and nests them under "config" in a new object. A null
 * response or any Throwable makes the result null. Whatever the outcome, run ends by passing the
 * result to ck.a with the application context, code 102 and cl.a().
 */
package android;

import com.umeng.analytics.pro.ap;
import com.umeng.analytics.pro.ck;
import com.umeng.analytics.pro.cl;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.json.JSONObject;

public class ActivationUploadTask implements Runnable {
   public String payload;
   public String url;

   public ActivationUploadTask(String url, JSONObject body) {
      this.url = url;
      this.payload = body.toString();
   }

   /**
    * The choice depends only on TlsCompat.isSupported(), and both hosts share one path.
    */
   public static String getActivationUrl() {
      String activationUrl;
      if (TlsCompat.isSupported()) {
         activationUrl = "https://htls.umeng.com/push_cloud_activation";
      } else {
         activationUrl = "https://ulogs.umeng.com/push_cloud_activation";
      }

      return activationUrl;
   }

   @Override
   public void run() {
      JSONObject result;
      try {
         byte[] response = ap.a(this.url, this.payload);
         if (response != null) {
            JSONObject config = new JSONObject(new String(response));
            JSONObject wrapper = new JSONObject();

            try {
               wrapper.put("config", config);
            } catch (Throwable e) {
               // The wrapper is still reported, without the config.
            }
            result = wrapper;
         } else {
            result = null;
         }
      } catch (Throwable e) {
         result = null;
      }

      ck.a(UMGlobalContext.getAppContext(), 102, cl.a(), result);
   }
}
