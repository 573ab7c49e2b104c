package unnamed;

/** A surface processor's configuration. */
public final class ProcessorConfig {
}
