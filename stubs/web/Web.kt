// Stand-in for the payments SDK's auth web view: its view model, screen arguments and page state.
package web

import android.app.Application

class WebViewModel(val application: Application) : androidx.lifecycle.ViewModel()

class WebViewScreen(val args: Args) {
    class Args(val url: String, val referrer: String?)
}

class WebViewState {
    var finished = false
}
