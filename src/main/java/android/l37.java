/*
 * Declares a single callback that receives a class name and a message.
 */
package android;

public interface l37 {
    void log(String className, String msg);
}
