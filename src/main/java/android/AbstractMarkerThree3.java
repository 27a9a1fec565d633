/*
 * An abstract class with no fields, constructors or methods declared here.
 */
package android;

public abstract class AbstractMarkerThree3 {
}
