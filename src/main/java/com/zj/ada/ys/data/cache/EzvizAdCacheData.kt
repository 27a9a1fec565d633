/*
 * Typed cache entry for one key, backed by a process-wide memory map and, under PERSIST_STORAGE,
 * by the store from the shared CacheContainer. get checks memory first; on a miss it reads the
 * store with a decoder chosen by the declared type, then copies the result into memory. set
 * updates memory at once and writes the store later through AdLogger.runAsync. Primitives are
 * stored natively and Strings as-is; other objects are stored as Gson JSON, except a BaseRespV3
 * with a non-empty body, whose body text is stored.
 */
package com.zj.ada.ys.data.cache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zj.ads.AdConfig
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.http.bean.BaseRespV3
import java.lang.reflect.Type

/**
 * 数据缓存管理器
 */
class EzvizAdCacheData<T>(
    private val key: String,
    private val policy: CachePolicy,
    isAutoClear: Boolean,
    //用于gson/mmkv反序列化，类型不能模糊，
    // 对于java/string类型，必须是java/string实际类型（即非java/object）
    private val type: Type,
    private val defaultValue: T?
) {

    /**
     * MEMORY_CACHE values live only in the memory map, while PERSIST_STORAGE values are also
     * written to the store.
     */
    enum class CachePolicy {
        MEMORY_CACHE,
        PERSIST_STORAGE
    }

    companion object {

        /**
         * Every instance shares one container, and so one memory map and one store, so entries are
         * separated only by their key strings.
         */
        private val cacheContainer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CacheContainer("ezviz_ad_cache") }

        private val cacheData: CacheContainer
            get() = cacheContainer

        private val gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }

        private val gsonValue: Gson
            get() = gson
    }

    /**
     * 获取对应的数据 value
     *
     * @return 获取的值
     */
    fun get(): T? {
        return get(null)
    }

    /**
     * 获取对应的数据 value
     *
     * @param subKey 子key
     * @return 获取的值
     */
    operator fun get(subKey: String?): T? {
        // 值是否从持久化存储中读取，读取到的值需要放入内存缓存
        var fromStorage = false
        // For example, key "cfg" with subKey "a" gives "cfg_a", and a null or empty subKey gives
        // "cfg". Key "cfg_a" without a subKey therefore hits the same entry.
        val keyReal: String = if (subKey.isNullOrEmpty()) {
            key
        } else {
            "${key}_$subKey"
        }

        val memoryCache = cacheData.moduleMemoryCache
        // If no store can be obtained, preferences is null and only the memory map is used.
        val preferences = cacheData.getPreferences(AdConfig.instance.context)

        var value: Any? = memoryCache[keyReal]

        // This loop is a single-pass block: every path ends in a break, and the breaks serve as
        // early exits.
        loop@ while (true) {
            // The store is read only on a memory miss, under PERSIST_STORAGE, and when a store
            // exists.
            if (null == preferences || null != value || policy != CachePolicy.PERSIST_STORAGE) {
                break@loop
            }

            try {
                // This check keeps an absent key at null, so the caller gets defaultValue instead
                // of a decoded 0 or false.
                if (!preferences.contains(keyReal)) {
                    break@loop
                }
                // This flag is set before decoding, but if decoding throws, value stays null and
                // nothing is copied into memory.
                fromStorage = true

                if (SdkClientManager.isMmkvAvailable() && preferences is MMKV) {
                    value = when (type) {
                        // type is compared with primitive classes such as int. A boxed Integer
                        // class does not match and goes through the JSON branch.
                        java.lang.Integer.TYPE -> {
                            preferences.decodeInt(keyReal)
                        }

                        java.lang.Boolean.TYPE -> {
                            preferences.decodeBool(keyReal)
                        }

                        java.lang.Long.TYPE -> {
                            preferences.decodeLong(keyReal)
                        }

                        java.lang.Float.TYPE -> {
                            preferences.decodeFloat(keyReal)
                        }

                        java.lang.Double.TYPE -> {
                            preferences.decodeDouble(keyReal)
                        }

                        String::class.java -> {
                            preferences.decodeString(keyReal)
                        }

                        else -> {
                            when (val jsonStr = preferences.decodeString(keyReal, null)) {
                                // A missing JSON string leaves value null, which leads to
                                // defaultValue.
                                null -> break@loop
                                else -> gsonValue.fromJson(jsonStr, type)
                            }
                        }
                    }
                    break@loop
                } else {
                    // This branch has no Double case, so Double falls to the JSON branch, which
                    // matches how saveValue writes it on this path.
                    value = when (type) {
                        java.lang.Integer.TYPE -> {
                            preferences.getInt(keyReal, 0)
                        }

                        java.lang.Boolean.TYPE -> {
                            preferences.getBoolean(keyReal, false)
                        }

                        java.lang.Long.TYPE -> {
                            preferences.getLong(keyReal, 0L)
                        }

                        java.lang.Float.TYPE -> {
                            preferences.getFloat(keyReal, 0F)
                        }

                        String::class.java -> {
                            preferences.getString(keyReal, null)
                        }

                        else -> {
                            when (val jsonStr = preferences.getString(keyReal, null)) {
                                null -> break@loop
                                else -> gsonValue.fromJson(jsonStr, type)
                            }
                        }
                    }
                    break@loop
                }
            } catch (e: Throwable) {
                // A throw here, such as ClassCastException for a mismatched stored kind or a JSON
                // parse error, is only printed, and defaultValue is returned.
                e.printStackTrace()
            }

            break@loop
        }

        if (null != value) {
            if (fromStorage) {
                // Only values read from the store are copied into memory, so later reads skip the
                // store.
                memoryCache[keyReal] = value
            }
            // The cast is unchecked because of erasure, so a mismatched T surfaces where the
            // caller uses the value.
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        // defaultValue is returned on a complete miss or a failed read, and it is never written
        // into either cache.
        return defaultValue
    }

    /**
     * 设置值
     *
     * @param subKey   子key
     * @param newValue 待设置值
     */
    operator fun set(subKey: String?, newValue: T?) {
        val keyReal = if (subKey.isNullOrEmpty()) {
            key
        } else {
            "${key}_$subKey"
        }

        val memoryCache = cacheData.moduleMemoryCache
        val preferences = cacheData.getPreferences(AdConfig.instance.context)

        // A null value clears the memory entry, and for persisted entries saveValue also removes
        // the stored key.
        if (null == newValue) {
            memoryCache.remove(keyReal)
        } else {
            memoryCache[keyReal] = newValue
        }

        // Memory was already updated above; the store write runs later on AdLogger's async runner.
        if (null != preferences && policy == CachePolicy.PERSIST_STORAGE) {
            AdLogger.runAsync {
                saveValue(preferences, keyReal, newValue)
            }
        }
    }

    /**
     * 保存数据
     */
    private fun saveValue(preferences: SharedPreferences, keyReal: String, newValue: T?) {
        // A null value means the stored key is deleted rather than written.
        if (null == newValue) {
            try {
                if (SdkClientManager.isMmkvAvailable() && preferences is MMKV) {
                    preferences.removeValueForKey(keyReal)
                } else {
                    preferences.edit().remove(keyReal).apply()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return
        }

        try {
            if (SdkClientManager.isMmkvAvailable() && preferences is MMKV) {
                when(type) {
                    java.lang.Integer.TYPE -> {
                        // These casts rely on T matching type. A mismatch throws, the throw is
                        // caught below, the store keeps its old value, and memory keeps the new
                        // one.
                        preferences.encode(keyReal, newValue as Int)
                    }
                    java.lang.Boolean.TYPE -> {
                        preferences.encode(keyReal, newValue as Boolean)
                    }
                    java.lang.Long.TYPE -> {
                        preferences.encode(keyReal, newValue as Long)
                    }
                    java.lang.Float.TYPE -> {
                        preferences.encode(keyReal, newValue as Float)
                    }
                    java.lang.Double.TYPE -> {
                        preferences.encode(keyReal, newValue as Double)
                    }
                    else -> {
                        val data : String = when(type){
                            String::class.java -> {
                                newValue as String
                            }
                            else -> when (newValue) {
                                is BaseRespV3 -> {
                                    // A BaseRespV3 with a non-empty body stores only its body
                                    // text, which get later parses as JSON of type.
                                    if(newValue.body.isNullOrEmpty()){
                                        gsonValue.toJson(newValue)
                                    }else{
                                        newValue.body
                                    }
                                }
                                else -> {
                                    val gson = gsonValue
                                    gson.toJson(newValue)
                                }
                            }
                        }
                        preferences.encode(keyReal, data)
                    }
                }
            } else {
                // The platform store has no Double setter, so Double reaches the else branch and
                // is saved as a JSON string.
                val editor = preferences.edit()
                when (type) {
                    java.lang.Integer.TYPE -> {
                        editor.putInt(keyReal, newValue as Int).apply()
                    }

                    java.lang.Boolean.TYPE -> {
                        editor.putBoolean(keyReal, newValue as Boolean).apply()
                    }

                    java.lang.Long.TYPE -> {
                        editor.putLong(keyReal, newValue as Long).apply()
                    }

                    java.lang.Float.TYPE -> {
                        editor.putFloat(keyReal, newValue as Float).apply()
                    }
                    else -> {
                        val data : String = when(type){
                            String::class.java -> {
                                newValue as String
                            }
                            else -> when (newValue) {
                                is BaseRespV3 -> {
                                    if(newValue.body.isNullOrEmpty()){
                                        gsonValue.toJson(newValue)
                                    }else{
                                        newValue.body
                                    }
                                }
                                else -> {
                                    val gson = gsonValue
                                    gson.toJson(newValue)
                                }
                            }
                        }
                        editor.putString(keyReal, data).apply()
                    }
                }
            }
        } catch (e: Throwable) {
            // Write failures are only printed, and the memory map still holds newValue.
            e.printStackTrace()
        }
    }

}
