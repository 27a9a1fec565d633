/*
 * Concrete empty class that declares no fields, constructors or methods.
 */
package android;

public class ProgressHolder {
}
