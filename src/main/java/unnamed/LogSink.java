package unnamed;

/** Marks that debug messages go to the engine's log. */
public final class LogSink {
}
