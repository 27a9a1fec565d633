/*
 * Pairs a search-rank item with an integer slot and builds such pairs from a raw list. wrapAll
 * walks the input list and picks a slot for each index from the index and the isYoung flag through
 * JniBridge calls, then wraps each element. equals, hashCode and toString all work on the same two
 * fields, item and slot. getSlot, wrapAll and equals first read a state from JniBridge; when it is
 * non-zero they run one handler and return a fallback of 0, null or false instead of their normal
 * result.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.BaseModel;
import android.TwoFieldHasher;
import android.ArgsDescriber;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RankedItem extends BaseModel {
    public final SearchRankBean.SearchRankItem item;
    /**
     * wrapAll sets this to 0, 1, 2 or 3, but the constructor stores any int exactly as given.
     */
    public final int slot;

    public RankedItem(SearchRankBean.SearchRankItem item, int slot) { this.item = item; this.slot = slot; }

    /**
     * Two instances match only when the slots are equal and the items are equal by Objects.equals,
     * so two null items count as equal.
     */
    private boolean equalsFields(Object o) {
        if (o instanceof RankedItem) {
            RankedItem other = (RankedItem) o;
            if (slot == other.slot && Objects.equals(item, other.item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists item first and slot second, which is the order toString hands to ArgsDescriber
     * together with the descriptor string.
     */
    private Object[] fieldValues() {
        return new Object[]{item, slot};
    }

    public SearchRankBean.SearchRankItem getItem() { return item; }

    public int getSlot() {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x2(-877719756);
        // A non-zero state makes this getter return 0, and 0 is also a real slot that wrapAll
        // assigns, so callers cannot tell the two cases apart from the value alone.
        if (state != 0) {
            switch (state) {
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return 0;
        }
        return slot;
    }

    public static List wrapAll(List items, boolean isYoung) {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x(55127470);
        // On a non-zero state the caller gets null rather than a list, so callers must handle null
        // separately from the empty list returned below.
        if (state != 0) {
            switch (state) {
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return null;
        }
        List<RankedItem> out = new ArrayList<>();
        // When JniBridge.jo returns null for the input, the empty list is returned without reading
        // items.
        if (JniBridge.jo(items, 723795586, -507717788, 1057053499) == null) return out;
        // The loop ends as soon as JniBridge.jge returns true for the index and items.size(). Each
        // pass casts items.get(i) to SearchRankItem, so any element of another type throws
        // ClassCastException.
        for (int i = 0; !JniBridge.jge(i, items.size(), 708226414, 846731458, -304674959); i++) {
            int slot;
            // The branch follows JniBridge.jge for i and 3. The first branch gives slot 2 or 1 and
            // the second gives 3 or 0, chosen by whether JniBridge.ji returns non-zero when
            // isYoung is passed as 1 or 0.
            if (JniBridge.jge(i, 3, 1858663976, -1802437763, 264355720)) {
                slot = JniBridge.ji(isYoung ? 1 : 0, -1565620023, 1417487565, 55189209) != 0 ? 2 : 1;
            } else {
                slot = JniBridge.ji(isYoung ? 1 : 0, 2095089427, 1117567196, -874148590) != 0 ? 3 : 0;
            }
            out.add(new RankedItem((SearchRankBean.SearchRankItem) items.get(i), slot));
        }
        return out;
    }

    @Override
    public final boolean equals(Object o) {
        // Non-zero native state: run its handler and bail out.
        int state = JniBridge.x1(1163343050);
        // While the state is non-zero, every comparison returns false, including a comparison of
        // this object with itself.
        if (state != 0) {
            switch (state) {
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return false;
        }
        return equalsFields(o);
    }

    @Override
    public final int hashCode() {
        // Hashes slot and item, the two fields that equalsFields compares; unlike equals, it runs
        // no state check first.
        return TwoFieldHasher.hash(slot, item);
    }

    @Override
    public final String toString() {
        return ArgsDescriber.describe(fieldValues(), RankedItem.class, "du;mp");
    }
}
