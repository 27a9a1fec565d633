/*
 * Empty abstract class with no members, adding nothing beyond Object.
 */
package android;

public abstract class AbstractFrameHolder {}
