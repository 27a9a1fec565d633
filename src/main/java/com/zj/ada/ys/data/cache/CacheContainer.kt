/*
 * Supplies one key-value store per cache name, plus a shared in-memory map. The store is an MMKV
 * instance when the SDK reports MMKV available, and otherwise the private platform preferences
 * file, both under the id "<cacheName>_module".
 */
package com.zj.ada.ys.data.cache

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.zj.ada.ys.biz.manager.SdkClientManager

class CacheContainer(private val cacheName: String) {

    val moduleMemoryCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HashMap<String, Any?>() }

    private var sharedPreferences: SharedPreferences? = null

    fun getPreferences(context: Context?): SharedPreferences? {
        var preferences = sharedPreferences
        // The store is resolved once and then reused. If MMKV is unavailable or throws and the
        // context is null, this returns null and tries again on the next call.
        if (null == preferences) {
            if (SdkClientManager.isMmkvAvailable()) {
                try {
                    sharedPreferences = MMKV.mmkvWithID("${cacheName}_module")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            if (null == sharedPreferences) {
                if (null != context) {
                    sharedPreferences = context.getSharedPreferences("${cacheName}_module", Context.MODE_PRIVATE)
                }
            }
            preferences = sharedPreferences
        }
        return preferences
    }
}
