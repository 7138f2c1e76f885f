// Stand-in for the Kotlin stdlib's shrunk string-building helpers behind its index/range check messages.
package layout

object MessageBuilder {
    @JvmStatic
    fun indexMessage(first: String, firstValue: Int, second: String, secondValue: Int, third: String): StringBuilder =
        StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third)

    @JvmStatic
    fun rangeMessage(first: String, firstValue: Int, secondValue: Int, second: String): String = "$first$firstValue$second$secondValue"
}
