/*
 * Concrete class with no members; it can be instantiated directly.
 */
package android;

public class ModelRecord {

}
