// Stand-in for the Flutter engine, which no registry reached here serves: the Dart side and its
// renderer are outside this repository, so the engine only takes the context it runs in.
package io.flutter.embedding.engine

import android.content.Context

/**
 * The context is ignored, while Flutter's engine starts its native runtime.
 */
class FlutterEngine(context: Context)
