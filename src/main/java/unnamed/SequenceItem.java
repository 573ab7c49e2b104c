/*
 * An immutable pairing of a SizeRule with the ResultObserver meant to receive what that rule
 * yields.
 */
package unnamed;

/** A size rule with the observer of its result. */
public final class SequenceItem {
    public final SizeRule rule;
    public final ResultObserver observer;

    public SequenceItem(SizeRule rule, ResultObserver observer) {
        this.rule = rule;
        this.observer = observer;
    }
}
