/*
 * Declares start and stop callbacks for a focus host.
 */
package host

interface FocusHost {
    fun onStart()

    fun onStop()
}
