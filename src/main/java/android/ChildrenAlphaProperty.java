/*
 * A Float animation property for a ViewGroup: set writes one alpha onto each child, and get reads
 * back the last value set.
 */
package android;

import android.util.Property;
import android.view.ViewGroup;

// 把透明度同步到 ViewGroup 的所有子视图，并把当前值记录在 tag 中
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public void set(ViewGroup viewGroup, Float f) {
        float alpha = f;
        viewGroup.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, f);
        // Only children attached at the time of the call change; views added later keep their own
        // alpha until set runs again.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float f = (Float) viewGroup.getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
        // Falls back to 1.0 when no value has been set yet, so a fresh ViewGroup reads as fully
        // opaque.
        return f != null ? f : Float.valueOf(1.0f);
    }
}
