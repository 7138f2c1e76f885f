package navigation

/** Where a screen goes once its result is in. */
class ResultCallback(@JvmField val navigator: Navigator) {
    fun interface Navigator {
        fun navigate()
    }
}
