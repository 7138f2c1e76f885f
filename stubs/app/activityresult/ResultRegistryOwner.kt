// Stand-in for AndroidX Activity's ActivityResultRegistryOwner / ActivityResultRegistry: register keeps the
// callback under its key and hands back a launcher; dispatchResult delivers a result to a registered key.
package app.activityresult

import launcher.ResultLauncher

interface ResultRegistryOwner {
    val activityResultRegistry: ResultRegistry
}

fun interface ResultCallback {
    fun onActivityResult(result: Any?)
}

class ResultRegistry {
    val callbacks = LinkedHashMap<String, ResultCallback>()
    val launched = ArrayList<Pair<String, Any?>>()

    fun register(key: String, contract: Any?, callback: ResultCallback): ResultLauncher {
        callbacks[key] = callback
        return object : ResultLauncher {
            override fun launch(input: Any?, options: Any?) {
                launched.add(key to input)
            }

            override fun unregister() {
                callbacks.remove(key)
            }
        }
    }

    fun dispatchResult(key: String, result: Any?): Boolean {
        val callback = callbacks[key] ?: return false
        callback.onActivityResult(result)
        return true
    }
}
