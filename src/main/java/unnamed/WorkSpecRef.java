/*
 * An immutable wrapper around one WorkDatabase; WorkTagHelper locks on that database while it
 * cancels.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

/** The work manager state that cancelling runs on: its database and configuration. */
public final class WorkSpecRef {
    public final WorkDatabase workSpec;

    public WorkSpecRef(WorkDatabase workSpec) {
        this.workSpec = workSpec;
    }
}
