/*
 * Stand-in for Flutter's render mode (plain stand-in of the Flutter engine, which is not served and not rebuilt).
 */
package io.flutter.embedding.android;

public enum RenderMode {
    surface, texture, image
}
