package android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

final class OaidCacheWriter implements StringCallback2 {
      public Context context;

      @Override
      public void onResult(String oaid) {
        // Null or empty results never replace the cached value.
        if(!TextUtils.isEmpty(oaid)) {
           try {
              SharedPreferences prefs = this.context.getSharedPreferences(com.umeng.commonsdk.statistics.idtracking.i.a, 0);
              if(prefs != null) {
                 String cached = prefs.getString("key_umeng_sp_oaid", "");
                 // Writes only when the value differs, ignoring case, so a repeated result causes
                 // no write. commit is synchronous.
                 if(!cached.equalsIgnoreCase(oaid)) {
                    UmengLogger2.logDebug("MobclickRT", "--->>> 更新本地缓存OAID");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("key_umeng_sp_oaid", oaid);
                    editor.commit();
                 }
              }
           } catch (Throwable e) {
           }
        }
      }
   }
