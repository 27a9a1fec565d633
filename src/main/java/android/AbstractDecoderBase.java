/*
 * Empty abstract class; it declares no members, so subclasses gain nothing here.
 */
package android;

public abstract class AbstractDecoderBase {
}
