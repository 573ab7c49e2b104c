package io.flutter.view;

// Stand-in for the Flutter engine's accessibility bridge; the engine can't be had here.
public class e {
}
