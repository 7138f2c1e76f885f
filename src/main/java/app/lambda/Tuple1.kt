/*
 * Holds one value; toString prints it as MavericksTuple1(a=value).
 */
package app.lambda

data class Tuple1<out A : Any?>(
    val a: A
)
{
    override fun toString(): String
    {
        return "MavericksTuple1(a=" + a + ")"
    }
}
