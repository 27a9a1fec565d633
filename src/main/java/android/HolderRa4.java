/*
 * An empty abstract class; it holds no state or methods.
 */
package android;

public abstract class HolderRa4 {}
