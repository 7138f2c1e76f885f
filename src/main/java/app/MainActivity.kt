package app

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.common.api.registerGeneratedPlugins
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
        registerGeneratedPlugins(flutterEngine)
        setContentView(FrameLayout(this))
        Log.i(TAG, "registered channels: ${flutterEngine.dartExecutor.channels}")
    }

    private companion object {
        const val TAG = "MainActivity"
    }
}
