package android;

import org.jsoup.helper.Validate;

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
        Validate.notNull(start);
        Validate.notNull(type);
        this.type = type;
        setCurrent(start);
    }

    public final void advance() {
        // hasNext and next both call this; the cached nextNode means each element is searched for
        // only once.
        if (nextNode != null) return;

        // When lastNode is set and the check on currentNode fails, the walk resumes from
        // previousNode instead.
        if (lastNode != null && !currentNode.hasParent()) {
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
        lastNode = currentNode.parent();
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
        lastNode = start.parent();
    }

    /**
     * Returns null once the walk reaches root again, so nothing outside root is yielded.
     */
    public final Node findNext() {
        Node next = currentNode;
        do {
            if (next.childNodeSize() > 0)
                next = next.childNode(0);
            else if (root.equals(next))
                next = null;
            else if (next.nextSibling() != null)
                next = next.nextSibling();
            else {// walk up and over
                do {
                    next = next.parent();
                } while (next != null  && !root.equals(next) && next.nextSibling() == null);

                if (next == null || root.equals(next))
                    return null;

                next = next.nextSibling();
            }

            if (next == null)
                return null;
        } while (!type.isInstance(next));

        return (Node) type.cast(next);
    }

    @Override
    public void remove() {
        currentNode.remove();
    }
}
