/*
 * Declares a package-private HttpExecutor subclass that adds no members of its own.
 */
package android;

class PlainHttpExecutor extends HttpExecutor {}
