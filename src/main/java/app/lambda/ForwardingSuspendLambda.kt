package app.lambda

// Passes the tuple's single value on to the wrapped function.
public class ForwardingSuspendLambda(
    @JvmField val function: suspend (Any?) -> Unit
) : suspend (Tuple1<*>) -> Unit
{
    override suspend fun invoke(tuple: Tuple1<*>)
    {
        // Only field a is passed on, and the tuple itself never reaches function.
        function.invoke(tuple.a)
    }
}
