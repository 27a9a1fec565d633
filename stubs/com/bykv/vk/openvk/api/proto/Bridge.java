/*
 * Stand-in for the Pangle (bykv) bridge protocol of the bundled mediation adapters, which no
 * registry serves; only the members the app calls.
 */
package com.bykv.vk.openvk.api.proto;

/** One side of the bridge: answers a call by its code. */
public interface Bridge {
    <T> T call(int code, ValueSet valueSet, Class<T> type);

    ValueSet values();
}
