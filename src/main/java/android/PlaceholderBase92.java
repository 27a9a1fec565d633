/*
 * Empty abstract class declaring kotlinx Flow; concrete subclasses must implement collect.
 */
package android;

import kotlinx.coroutines.flow.Flow;

public abstract class PlaceholderBase92 implements Flow {}
