// Stand-in for Kotlin's IntProgression as built by the files (first, last, step).
package ranges

class NumberRange(@JvmField val first: Int, last: Int, @JvmField val step: Int) {
    @JvmField
    val last: Int = last

    fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun toString() = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
