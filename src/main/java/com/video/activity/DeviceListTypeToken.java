/*
 * Gson type token giving fromJson the Map<String, Object> target for device-list bodies.
 */
package com.video.activity;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DeviceListTypeToken extends TypeToken<Map<String, Object>> {

    public DeviceListTypeToken(DeviceListCallback callback) {

    }
}
