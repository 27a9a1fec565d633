/*
 * Abstract subclass of Guava's Traverser that adds no members of its own.
 */
package android;

import com.google.common.graph.Traverser;

public abstract class GraphTraverserBase extends Traverser {
}
