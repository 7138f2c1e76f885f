package app

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import io.flutter.embedding.engine.FlutterEngine

/**
 * The launcher: a Flutter host. It starts an engine, registers the generated plugins on it and
 * shows the surface that Dart would draw on.
 */
class MainActivity : Activity() {
    lateinit var flutterEngine: FlutterEngine
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine(this)
        registerPlugins(flutterEngine)
        setContentView(FrameLayout(this))
        Log.i(TAG, "registered channels: ${flutterEngine.dartExecutor.channels}")
    }

    // The reflective path of registerGeneratedPlugins (ComposeHelpersKt.kt), which is not built yet.
    private fun registerPlugins(engine: FlutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                .getDeclaredMethod("registerWith", FlutterEngine::class.java)
                .invoke(null, engine)
        } catch (e: Exception) {
            Log.e(TAG, "could not register plugins with $engine", e)
        }
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
