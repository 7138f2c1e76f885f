package navigation

fun interface Navigator {
    fun navigate()
}

/** Where a screen goes once its result is in. */
class ResultCallback(@JvmField val navigator: Navigator)
