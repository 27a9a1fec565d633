package android;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Abstract class that implements FlowCollector and declares nothing itself.
 */
public abstract class BaseTypeO implements FlowCollector {
}
