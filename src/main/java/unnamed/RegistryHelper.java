/*
 * createEntry only builds an entry; nothing is kept until register appends it to the shared static
 * list. That list accepts duplicates and is a plain unsynchronized ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/** The registry; it keeps every entry registered. */
public final class RegistryHelper {
    public static final ArrayList<RegistryEntry> entries = new ArrayList<>();

    public static RegistryEntry createEntry(Class type, RegistrationArgs args) {
        return new RegistryEntry(type, args);
    }

    public static void register(RegistryEntry entry) {
        entries.add(entry);
    }
}
