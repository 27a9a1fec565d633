/*
 * Decides whether the id from IdProvider is excluded. isBlocked negates isAllowed, which allows
 * every id when the set is null or empty and blocks on any failure.
 */
package android;

import java.util.Set;

public class ExclusionFilter implements ExclusionPolicy {

    public Set excludedIds;

    public ExclusionFilter(Set excludedIds) {
        this.excludedIds = excludedIds;
    }

    @Override
    public boolean isBlocked() {
        return !isAllowed();
    }

    public boolean isAllowed() {
        try {
            if (excludedIds == null || excludedIds.isEmpty()) return true;

            int id = IdProvider.getId();
            return !excludedIds.contains(id);

        } catch (Throwable t) {
            return false;
        }
    }


}
