package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the plugins whose native code this project holds with the engine. Each plugin is added
 * here once its file is built.
 */
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(FlutterEngine flutterEngine) {
    Log.i(TAG, "Registering plugins with " + flutterEngine);
  }
}
