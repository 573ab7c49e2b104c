/*
 * Applies the mapper to the work database and returns its result, either directly or while holding
 * the database's monitor.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** Runs a read on the work database, in a transaction when asked. */
public final class DbQuery {
    static Object query(WorkDatabase database, boolean readOnly, boolean inTransaction, TagMapper mapper) {
        if (!inTransaction) {
            return mapper.apply(database);
        }
        // Locking the database object keeps this read from running at the same time as other code
        // that synchronizes on the same object.
        synchronized (database) {
            return mapper.apply(database);
        }
    }
}
