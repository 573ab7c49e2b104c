/*
 * An immutable pairing of a class with its RegistrationArgs, built by RegistryHelper.createEntry.
 */
package unnamed;

/** A type registered with its arguments. */
public final class RegistryEntry {
    public final Class type;
    public final RegistrationArgs args;

    public RegistryEntry(Class type, RegistrationArgs args) {
        this.type = type;
        this.args = args;
    }
}
