// Stand-in for a shrunk form element passed to com.bumptech.glide.e_2.N (its label is shown).
package T8

data class Z_2(val label: String)
