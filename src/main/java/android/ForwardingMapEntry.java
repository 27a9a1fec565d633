/*
 * Forwards every Map.Entry operation, including equals and hashCode, to the entry returned by the
 * subclass method fw_4. standardEquals offers a separate comparison by key and value that goes
 * through this entry's own getters.
 */
package android;

import java.util.Map;

public abstract class ForwardingMapEntry extends ForwardingObject implements Map.Entry {
    /**
     * Called again for every forwarded operation and never cached here, so a subclass must return
     * the target entry on each call.
     */
    public abstract Map.Entry fw_4();

    @Override
    public Object getKey() {

        return fw_4().getKey();
    }

    @Override
    public Object getValue() {

        return fw_4().getValue();
    }

    @Override
    public Object setValue(Object value) {
        return fw_4().setValue(value);
    }

    @Override
    public boolean equals(Object other) {
        return fw_4().equals(other);
    }

    @Override
    public int hashCode() {
        return fw_4().hashCode();
    }

    public boolean standardEquals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) object;
            // Objects.equal treats two nulls as equal, so an entry with a null key and a null
            // value equals any other such entry.
            return com.google.common.base.Objects.equal(this.getKey(), that.getKey()) && com.google.common.base.Objects.equal(this.getValue(), that.getValue());
        }
        return false;
    }
}
