/*
 * A single constant, DEFAULT, carried by RegistrationArgs and with no behaviour of its own.
 */
package unnamed;

/** How long a registration is kept. */
public enum RetentionPolicy {
    DEFAULT
}
