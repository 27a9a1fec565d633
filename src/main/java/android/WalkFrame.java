package android;

import java.nio.file.Path;
import java.util.Iterator;

/**
 * One level of a directory walk: path, value, the enclosing frame, and an iterator set later. The
 * iterator stays null until setIterator is called.
 */
public final class WalkFrame {
    public Iterator iterator;
    public final Path path;
    public final Object value;
    public final WalkFrame parent;

    public WalkFrame(Path path, Object value, WalkFrame parent) {
        // Throws NullPointerException for a null path; value and parent may be null.
        path.getClass();
        this.path = path;
        this.value = value;
        this.parent = parent;
    }

    public final Object getValue() {
        return this.value;
    }

    public final WalkFrame getParent() {
        return this.parent;
    }

    public final void setIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    public final Path getPath() {
        return this.path;
    }

    public final Iterator getIterator() {
        return this.iterator;
    }
}
