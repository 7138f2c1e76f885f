// Stand-in for a shrunk form element passed to e6.f_2.a (its label is shown).
package T8

data class d0_2(val label: String)
