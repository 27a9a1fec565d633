/*
 * Always throws an SVGParseException with the given message and never returns.
 */
package android;

import com.caverock.androidsvg.SVGParseException;

public final class SvgErrors {
    public static void throwParseError(String str) throws SVGParseException {
        throw new SVGParseException(str);
    }
}
