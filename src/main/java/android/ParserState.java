/*
 * Abstract class with no fields, methods or constructors.
 */
package android;

public abstract class ParserState {
}
