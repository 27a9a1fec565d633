/*
 * Concrete class with no members; its instances carry no state.
 */
package android;

public class Holder {
}
