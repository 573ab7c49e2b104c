// Stand-in for the Flutter engine's accessibility bridge; the engine can't be had here.
package io.flutter.view;

public class AccessibilityBridge {
}
