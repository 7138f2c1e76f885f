// Stand-in for Compose's WordBoundary under a shrunk name (the locale and text the word iterator runs over).
package G0

import java.util.Locale

class a_2(@JvmField val locale: Locale, @JvmField val text: CharSequence)
