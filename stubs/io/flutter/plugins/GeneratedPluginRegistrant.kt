// Stand-in for the registrant that the Flutter tool generates from the Dart side's plugin list;
// that list is outside this repository, so there is no plugin to register.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {
    /**
     * This registers nothing, while the generated one adds each listed plugin.
     */
    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {}
}
