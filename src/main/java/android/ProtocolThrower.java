/*
 * Always throws ProtocolException with the response code appended to the message; "bad code " and
 * 500 give "bad code 500".
 */
package android;

import java.net.ProtocolException;

public final class ProtocolThrower {
    public static void throwProtocolException(String message, int responseCode) throws ProtocolException {
        throw new ProtocolException(new StringBuilder(message).append(responseCode).toString());
    }
}
