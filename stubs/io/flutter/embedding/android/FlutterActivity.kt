// Stand-in for Flutter's host activity, which no registry reached here serves: it creates the
// engine and hands it to configureFlutterEngine, as the Flutter host does in onCreate.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFlutterEngine(FlutterEngine(this))
    }

    /**
     * This is empty here, while Flutter's own version registers the generated plugins.
     */
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
