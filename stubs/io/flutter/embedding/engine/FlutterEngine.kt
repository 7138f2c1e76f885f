// Stand-in for Flutter's FlutterEngine: holds the Dart executor whose messenger plugins register on; no Dart runs.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(val context: Context) {
    val dartExecutor = DartExecutor()
}
