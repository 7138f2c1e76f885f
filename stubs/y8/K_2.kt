// Stand-in for a shrunk form state passed to app.util.H0_2.p (its text is shown).
package y8

data class K_2(val text: String)
