/*
 * An EnginePlugin with a single mutable worker field typed as Object.
 */
package unnamed;

/** The work manager plugin on an engine, linked with the worker that started it. */
public final class WorkManagerPlugin implements EnginePlugin {
    public Object worker;
}
