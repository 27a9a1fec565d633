/*
 * Exposes a wrapped AdError through the Bridge interface. call converts the incoming ValueSet to a
 * SparseArray and hands it to applyFunction, which answers two request codes from the held error
 * and returns null for every other code.
 */
package android;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.qq.e.comm.util.AdError;

public class AdErrorBridge extends AdnAdapterBaseFunction implements Bridge {
    public AdError adError;

    public AdErrorBridge(AdError adError) {
        this.adError = adError;
    }

    @Override
    public Object applyFunction(int code, SparseArray sparseArray, Class cls) {
        // Code 40005 yields the error code, or 0 when no AdError is held. Code 40006 yields the
        // message, or "" when none is held.
        if (code == 40005) {
            AdError adError = this.adError;
            return adError != null ? adError.getErrorCode() : 0;
        } else if (code != 40006) {
            return null;
        } else {
            AdError adError2 = this.adError;
            return adError2 != null ? adError2.getErrorMsg() : "";
        }
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        return (T) applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    @Override
    public SparseArray get() {
        // values() always returns null here, so get() also returns null.
        ValueSet values = values();
        return values != null ? values.sparseArray() : null;
    }
}
