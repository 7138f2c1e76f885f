// Stand-in for AppCompat's TextView helper: holds the view it helps.
package textinput

import android.widget.TextView

class TextViewHelper(@JvmField val view: TextView)
