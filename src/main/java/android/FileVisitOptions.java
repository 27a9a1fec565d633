/*
 * Holds shared option arrays and sets for path and file-tree calls, and visitOptions picks one of
 * the two visit-option sets.
 */
package android;

import kotlin.collections.SetsKt;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.util.Set;

public final class FileVisitOptions {
    public static final FileVisitOptions INSTANCE = new FileVisitOptions();
    /**
     * NOFOLLOW_LINKS_OPTIONS holds the single NOFOLLOW_LINKS value, while NO_LINK_OPTIONS is an
     * empty array.
     */
    public static final LinkOption[] NOFOLLOW_LINKS_OPTIONS = {LinkOption.NOFOLLOW_LINKS};
    public static final LinkOption[] NO_LINK_OPTIONS = new LinkOption[0];
    public static final Set EMPTY_VISIT_OPTIONS = SetsKt.emptySet();
    public static final Set FOLLOW_LINKS_OPTIONS = SetsKt.setOf(FileVisitOption.FOLLOW_LINKS);

    /**
     * Returns one of the two shared sets rather than a new one on each call: true gives the set
     * holding FOLLOW_LINKS, and false gives the empty set.
     */
    public final Set visitOptions(boolean followLinks) {
        if (followLinks) {
            return FOLLOW_LINKS_OPTIONS;
        }
        return EMPTY_VISIT_OPTIONS;
    }
}
