package com.video.activity;

import android.va3;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for the friend list
class Activity_InviteFriends$FriendListCallback$ListType extends TypeToken<List<va3>> {
    /**
     * Subclassing keeps List<va3> as the type Gson reads. The callback argument is unused.
     */
    public Activity_InviteFriends$FriendListCallback$ListType(Activity_InviteFriends$FriendListCallback callback) {
        super();
    }
}
