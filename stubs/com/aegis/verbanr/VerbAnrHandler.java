/*
 * Stand-in for the ANR monitor that AnyThink bundles (com.aegis.verbanr), which can't be had: only
 * the members android.VerbAnrInitializer uses. Its native library (libverbanr) isn't here, so both
 * native starts answer failure and no monitoring runs.
 */
package com.aegis.verbanr;

import java.io.File;

public class VerbAnrHandler {
    /** The handler VerbAnrInitializer created last. */
    public static VerbAnrHandler fw;

    /** The request it was started with (an android.RequestContext). */
    public Object qx;

    /** Where stack dumps would be written. */
    public File du;

    /** Would start dumping stacks into dir; -1: the native side is absent. */
    public static int initDumpStack(String dir, String extra) {
        return -1;
    }

    /** Would start watching the main thread; -1: the native side is absent. */
    public static int initVerb() {
        return -1;
    }
}
