/*
 * Provides a SchemeConfig subclass whose constructor passes null, false or zero for every
 * superclass argument.
 */
package android;

public class DefaultConfigBase extends SchemeConfig {
  protected DefaultConfigBase() {
    super(null, null, false, 0.0D, null, null, null, null, null);
  }
}
