/*
 * Stand-in for the GroMore mediation adapter base of the bundled ad adapters, which no registry
 * serves; only the members the app calls.
 */
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** An adapter function: answers a call code with the values it is given. */
public abstract class AdnAdapterBaseFunction {
    public abstract Object applyFunction(int code, SparseArray sparseArray, Class cls);

    public abstract ValueSet values();

    public abstract SparseArray get();
}
