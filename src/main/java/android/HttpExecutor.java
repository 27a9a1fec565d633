/*
 * Declares an empty package-private abstract class with no members.
 */
package android;

abstract class HttpExecutor {
}
