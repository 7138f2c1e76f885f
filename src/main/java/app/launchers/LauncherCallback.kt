package app.launchers

import app.activityresult.ResultCallback

/** An activity-result callback that hands the result to [function]; kind 0 and 1 both forward. */
class LauncherCallback(val function: Function1<Any?, *>, val kind: Int) : ResultCallback {
    override fun onActivityResult(result: Any?) {
        function.invoke(result)
    }
}
