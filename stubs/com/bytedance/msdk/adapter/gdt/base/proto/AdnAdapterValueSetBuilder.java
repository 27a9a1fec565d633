/*
 * Stand-in for the GroMore mediation adapter helpers of the bundled ad adapters, which no registry
 * serves; only the members the app calls.
 */
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {
    }

    /** The values of a set, or null for a null set. */
    public static SparseArray converToSparseArray(ValueSet valueSet) {
        return valueSet != null ? valueSet.sparseArray() : null;
    }
}
