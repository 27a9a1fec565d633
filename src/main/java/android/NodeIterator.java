package android;

import java.util.Iterator;

import org.jsoup.nodes.Node;

/**
 * Walks the nodes under start, starting with start itself, and yields only instances of type.
 */
public class NodeIterator<T extends Node> implements Iterator<T> {
    public final Class type;
    public Node root;
    public Node previousNode;
    public Node currentNode;
    public Node nextNode;

    // parent of the current node, used to detect its removal
    public Node lastNode;

    public NodeIterator(Node start, Class type) {
        Preconditions2.notNull(start);
        Preconditions2.notNull(type);
        this.type = type;
        setCurrent(start);
    }

    public final void advance() {
        // hasNext and next both call this; the cached nextNode means each element is searched for
        // only once.
        if (nextNode != null) return;

        // When lastNode is set and the check on currentNode fails, the walk resumes from
        // previousNode instead.
        if (lastNode != null && !currentNode.or()) {
            currentNode = previousNode;
        }

        nextNode = findNext();
    }

    @Override
    public T next() {
        advance();
        if (nextNode == null) {
            Errors.noSuchElement();
            return null;
        }

        // previousNode is kept so that advance can resume the walk from it.
        previousNode = currentNode;
        currentNode = nextNode;
        lastNode = currentNode.ug();
        nextNode = null;
        return (T) currentNode;
    }

    @Override
    public boolean hasNext() {
        advance();
        return nextNode != null;
    }

    public void setCurrent(Node start) {
        // start is yielded first only if it is itself an instance of type.
        if (type.isInstance(start)) {
            nextNode = (Node) type.cast(start);
        }

        currentNode = start;
        previousNode = start;
        root = start;
        lastNode = start.ug();
    }

    /**
     * Returns null once the walk reaches root again, so nothing outside root is yielded.
     */
    public final Node findNext() {
        Node next = currentNode;
        do {
            if (next.cr() > 0)
                next = next.rl(0);
            else if (root.equals(next))
                next = null;
            else if (next.qg() != null)
                next = next.qg();
            else {// walk up and over
                do {
                    next = next.ug();
                } while (next != null  && !root.equals(next) && next.qg() == null);

                if (next == null || root.equals(next))
                    return null;

                next = next.qg();
            }

            if (next == null)
                return null;
        } while (!type.isInstance(next));

        return (Node) type.cast(next);
    }

    @Override
    public void remove() {
        currentNode.mh();
    }
}
