/*
 * Marks every work that carries the tag and is not already finished as CANCELLED, while holding
 * the database's monitor so other code locking it never sees a partial pass; finished works keep
 * their state.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Map;
import java.util.Set;

/** Cancels work by tag. */
public final class WorkTagHelper {
    static void cancelByTag(WorkSpecRef ref, String tag) {
        WorkDatabase database = ref.workSpec;
        synchronized (database) {
            for (Map.Entry<String, Set<String>> work : database.tags.entrySet()) {
                if (work.getValue().contains(tag) && !TagMapper.isFinished(database.states.get(work.getKey()))) {
                    database.states.put(work.getKey(), "CANCELLED");
                }
            }
        }
    }
}
