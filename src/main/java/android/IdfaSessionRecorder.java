/*
 * SessionRecorder subclass registered under the key "idfa" whose current value is read from
 * Umeng's DeviceConfig for the stored Context.
 */
package android;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import android.content.Context;

public class IdfaSessionRecorder extends SessionRecorder {
   public Context context;

   public IdfaSessionRecorder(Context context) {
      super("idfa");
      this.context = context;
   }

   @Override
   public String readCurrentValue() {
      return DeviceConfig.getIdfa(this.context);
   }
}
