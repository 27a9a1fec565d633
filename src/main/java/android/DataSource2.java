/*
 * Declares read access to a payload and to three DataEntry values: primary, secondary and
 * fallback.
 */
package android;

public interface DataSource2 {
  public DataEntry getPrimary();
  public Object getPayload();
  public DataEntry getSecondary();
  public DataEntry getFallback();
}
