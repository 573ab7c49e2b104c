// Stand-in for WorkManager's database; WorkManager can't be had here. Work, tags and preferences live in memory.
package androidx.work.impl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class WorkDatabase {
    // The raw database that queries run on: this one.
    public final WorkDatabase database = this;
    // The configuration's clock; cancelling all work needs it.
    public Object config = new Object();
    // Work id -> its tags, and work id -> its state (ENQUEUED, RUNNING, SUCCEEDED, FAILED or CANCELLED).
    public final LinkedHashMap<String, Set<String>> tags = new LinkedHashMap<>();
    public final HashMap<String, String> states = new HashMap<>();
    public final HashMap<String, Long> preferences = new HashMap<>();

    /** The work spec access: this database. */
    public WorkDatabase workSpecDao() {
        return this;
    }

    /** The preference access: this database. */
    public WorkDatabase preferenceDao() {
        return this;
    }

    public synchronized void insertPreference(unnamed.LastCancelPreference preference) {
        preferences.put(preference.key, preference.value);
    }
}
