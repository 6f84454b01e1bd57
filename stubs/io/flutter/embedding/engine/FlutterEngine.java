/*
 * Stand-in for the Flutter engine (not served by Maven; a whole engine is not rebuilt: this plain stand-in lets the
 * app's code run). It has a messenger (DartExecutor), a navigation channel and a plugin registry; nothing is rendered
 * and no Dart code runs.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel;
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        navigationChannel = new NavigationChannel(dartExecutor);
        plugins = new PluginRegistry(context, dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.removeAll();
    }
}
