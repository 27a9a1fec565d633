/*
 * Single-method contract that turns a float into its text form.
 */
package android;

public interface FloatFormatter { String format(float value); }
