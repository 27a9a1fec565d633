@file:JvmName("JsonExt")
package com.zj.ads

/** The map as a JSON object, through the SDK's shared Gson. */
fun Map<String, Any?>.toJson(): String = GsonHolder.toJson(this)
