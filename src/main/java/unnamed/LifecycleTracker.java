/*
 * Holds owners in a HashSet, so each owner counts once, together with a lock, a notifier and the
 * current subscription.
 */
package unnamed;

import java.util.HashSet;

/** Tracks the owners using a subscription; its notifier tells listeners when the last leaves. */
public final class LifecycleTracker {
    public final Object lock = new Object();
    public final HashSet<LifecycleOwner> owners = new HashSet<>();
    public Notifier notifier;
    public Object subscription;
}
