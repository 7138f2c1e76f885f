// Stand-in for a shrunk payments-SDK activity that shows a progress screen.
package O8

import android.app.Activity

open class x_2 : Activity()
