/*
 * Wraps an Android SQLException in a Media3 DatabaseIOException and throws it, so the helper never
 * returns normally.
 */
package android;

import android.database.SQLException;

import androidx.media3.database.DatabaseIOException;

public final class DatabaseExceptions {
    public static void rethrowAsDatabaseIO(SQLException exception) throws DatabaseIOException {
        throw new DatabaseIOException(exception);
    }
}
