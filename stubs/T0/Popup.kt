// Stand-in for Compose UI's popup pieces (shrunk): c_2.e its semantics block, i_2 its on-positioned callback (kind 1
// keeps the content's laid-out size), e_2.c its measure policy.
package T0

object c_2 {
    @JvmField val e: (Any?) -> Unit = {}
}

class i_2(private val layout: t_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(size: Any?) { layout.popupContentSize = size }
}

object e_2 {
    @JvmField val c: Any = object { override fun toString() = "Popup" }
}
