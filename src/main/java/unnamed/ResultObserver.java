/*
 * Receives the SizeResult produced by a SequenceItem's rule, either a size or the none singleton.
 */
package unnamed;

/** Observes size results. */
public interface ResultObserver {
    void accept(SizeResult result);
}
