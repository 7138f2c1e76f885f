// Stand-in for a generated view binding (card-scan screen root).
package S8

import androidx.constraintlayout.widget.ConstraintLayout

class a_2(@JvmField val a: ConstraintLayout)
