package io.flutter.plugins;

import android.util.Log;
import dalnobex.ProfileInstallerHelper;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the plugins whose native code this project holds with the engine. Each plugin is added
 * here once its file is built; one failing plugin does not stop the others.
 */
public final class GeneratedPluginRegistrant {
  private static final String TAG = "GeneratedPluginRegistrant";

  public static void registerWith(FlutterEngine flutterEngine) {
    Log.i(TAG, "Registering plugins with " + flutterEngine);
    try {
      // firebase_auth's MFA TOTP host API
      ProfileInstallerHelper.setUpMfaTotpHandlers(
          flutterEngine.getDartExecutor().getBinaryMessenger(), new ProfileInstallerHelper());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin firebase_auth MFA TOTP", e);
    }
  }
}
