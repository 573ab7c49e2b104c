// Stand-in for the Flutter engine's settings; the engine can't be had here.
package unnamed;

public final class EngineSettings {
}
