package com.video.activity;

import android.UserProfile;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for the friend list
class FriendListType extends TypeToken<List<UserProfile>> {
    /**
     * Subclassing keeps List<UserProfile> as the type Gson reads. The callback argument is unused.
     */
    public FriendListType(FriendListCallback callback) {
        super();
    }
}
