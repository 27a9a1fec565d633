/*
 * Holds a named, read-only list of TagGroup entries and finds the first entry that contains a
 * given tag. The constructor replaces a missing name or list with defaults and copies the list, so
 * the group cannot change after construction. EMPTY is a shared instance built from those
 * defaults.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// 标签组匹配器集合
public final class MatcherGroup {
    /**
     * This shared default group has no items, so isEmpty reports it as empty and findMatch on it
     * returns null.
     */
    public static final MatcherGroup EMPTY =  new MatcherGroup(StringEncrypt.r(new int[0], 732183420), Collections.emptyList());

    public final String name;
    public final List<JsHttpBridge.TagGroup> items;

    public MatcherGroup(String name, List<JsHttpBridge.TagGroup> items) {
        this.name = JniBridge.jo(name, -928874722, 1454364491, 1804868232) != null ? name : StringEncrypt.r(new int[0], 732183420);
        // Wrapping a copy in unmodifiableList keeps later changes to the caller's list out of this
        // group.
        this.items = JniBridge.jo(items, 60359603, 1252454756, -1129955318) != null
                ? Collections.unmodifiableList(new ArrayList<>(items)) : Collections.emptyList();

    }

    /**
     * Returns the first TagGroup in list order whose containsAnyTag accepts tagName, skipping null
     * entries. It returns null for a non-zero guard state, an empty group, or a null or empty tag.
     */
    public JsHttpBridge.TagGroup findMatch(String tagName) {
        int state = JniBridge.x1(250823111);
        switch (state) {
            case 0:
                break;
            case 1:
                GuardStateOne.handle();
                return null;
            case 2:
                GuardStateTwo.handle();
                return null;
            case 3:
                GuardStateThree.handle();
                return null;
            default:
                GuardStateOther.handle();
                return null;
        }
        if (JniBridge.ji((isEmpty() ? 1 : 0), 2050188434, 867998328, -1139389385) == 0 && JniBridge.jo(tagName, -514780467, -657691984, -872101216) != null && JniBridge.ji(tagName.isEmpty() ? 1 : 0, 2082687621, -432845781, 1871295603) == 0) {
            Iterator<JsHttpBridge.TagGroup> iterator = items.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1954996153, -841624641, 1288355547) != 0) {
                JsHttpBridge.TagGroup group = iterator.next();
                if (JniBridge.jo(group, 934518884, -603994070, 433445523) != null && JniBridge.ji((group.containsAnyTag(tagName) ? 1 : 0), 1400190444, -901360128, 1823134001) != 0) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * A group counts as empty when either its name or its item list is empty, so a named group
     * with no items never matches.
     */
    public boolean isEmpty() {
        return JniBridge.ji(name.isEmpty() ? 1 : 0, 241343804, -1044404066, 977569663) != 0 || JniBridge.ji(items.isEmpty() ? 1 : 0, 1434617833, -25913991, 1584373837) != 0;
    }
}
