package com.fennovo.video.player.watchtogether.model;

/**
 * A member's standing in a watch-together room: the host drives playback, guests follow it.
 */
public enum Role {
    HOST,
    GUEST
}
