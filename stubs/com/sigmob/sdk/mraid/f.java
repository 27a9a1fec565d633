/*
 * Stand-in for the Sigmob ad SDK's MRAID command exception, which no registry serves; only the
 * members the app calls.
 */
package com.sigmob.sdk.mraid;

/** Thrown when an MRAID command is malformed. */
public class f extends Exception {
    public f(String message) {
        super(message);
    }
}
