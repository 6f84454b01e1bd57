/*
 * Stand-in for the registrant that the Flutter tool generates for an app (not served): it adds the app's Flutter
 * plugins to an engine. The app's plugin is it.vodafone.netperform_plugin.NetperformPlugin.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import it.vodafone.netperform_plugin.NetperformPlugin;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new NetperformPlugin());
    }
}
