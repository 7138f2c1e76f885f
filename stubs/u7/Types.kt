// Stand-ins for shrunk Financial Connections pieces: u_2 a pane state (type only); p_2.b the reduced-branding local
// (the same local as resources.ScreenLocals.reducedBranding).
package u7

open class u_2

object p_2 {
    @JvmField val b = resources.ScreenLocals.reducedBranding
}
