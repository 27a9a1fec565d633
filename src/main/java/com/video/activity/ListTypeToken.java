/*
 * Captures the generic List<UserProfile> type so Gson can deserialize lists.
 */
package com.video.activity;

import android.UserProfile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List<UserProfile>> {
}
