/*
 * For kind 17, gathers every tag of each work whose state is not finished, reading the tags and
 * states maps of a WorkDatabase; any other kind returns null.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Kind 17: reads the tags of all unfinished work. */
public final class TagMapper {
    public final int kind;

    public TagMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Only these three states count as finished, so a work with no entry in states, whose state is
     * therefore null, counts as unfinished.
     */
    static boolean isFinished(String state) {
        return "SUCCEEDED".equals(state) || "FAILED".equals(state) || "CANCELLED".equals(state);
    }

    public Object apply(WorkDatabase database) {
        switch (this.kind) {
            case 17: {
                // The set drops tags shared by several works and keeps first-seen order; example:
                // running works tagged {a, b} and {b, c} give [a, b, c].
                LinkedHashSet<String> tags = new LinkedHashSet<>();
                for (Map.Entry<String, Set<String>> work : database.tags.entrySet()) {
                    if (!isFinished(database.states.get(work.getKey()))) {
                        tags.addAll(work.getValue());
                    }
                }
                return new ArrayList<>(tags);
            }
        }
        return null;
    }
}
