/*
 * Holds one shared kotlinx coroutines Symbol constant, created at class load.
 */
package android;

import kotlinx.coroutines.internal.Symbol;

public abstract class CoroutineTokens {

	public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
}
