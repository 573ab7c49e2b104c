package unnamed;

/** A plugin an engine registers. */
public interface EnginePlugin {
}
