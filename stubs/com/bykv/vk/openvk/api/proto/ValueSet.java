/*
 * Stand-in for the Pangle (bykv) bridge protocol of the bundled mediation adapters, which no
 * registry serves; only the members the app calls.
 */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** A keyed set of values passed across the bridge. */
public interface ValueSet {
    SparseArray<Object> sparseArray();
}
