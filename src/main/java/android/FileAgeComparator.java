/*
 * Orders File objects by last-modified time, older files first, for sorting.
 */
package android;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return compareByModified((File) first, (File) second);
    }

    public int compareByModified(File first, File second) {
        // Any null argument yields 1, as does a newer first file; equal timestamps give 0.
        return (first != null && second != null && first
            .lastModified() < second.lastModified()) ? -1 : ((first != null && second != null && first
            .lastModified() == second.lastModified()) ? 0 : 1);
    }
}
