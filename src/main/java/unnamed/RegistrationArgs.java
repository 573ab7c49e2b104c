/*
 * An immutable pair of a number and a RetentionPolicy, stored next to a class in RegistryEntry.
 */
package unnamed;

/** Arguments of one registration. */
public final class RegistrationArgs {
    public final int number;
    public final RetentionPolicy policy;

    public RegistrationArgs(int number, RetentionPolicy policy) {
        this.number = number;
        this.policy = policy;
    }
}
