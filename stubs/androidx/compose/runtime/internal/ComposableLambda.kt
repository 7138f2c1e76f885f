// Stand-in for Compose's composable-lambda factory (androidx.compose.runtime.internal): wraps a block of any arity.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.FunctionBase

@Suppress("UNCHECKED_CAST")
class ComposableLambda(val key: Int, val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>, FunctionBase<Any?> {
    // Kotlin's casts to a function type check this arity: the block's own.
    override val arity: Int
        get() = when (block) { is FunctionBase<*> -> block.arity; is Function4<*, *, *, *, *> -> 4; is Function3<*, *, *, *> -> 3; else -> 2 }
    override fun invoke(p1: Any?, p2: Any?) = (block as (Any?, Any?) -> Any?)(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4)
    fun f0(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = invoke(p1, p2, p3, p4)
    fun I(p1: Any?, p2: Any?, p3: Any?) = invoke(p1, p2, p3)
    fun b(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = invoke(p1, p2, p3, p4)
}

/**
 * Composer and tracked are ignored, so each call builds a new wrapper, unlike Compose, which
 * remembers the instance in the composition and tracks its reads.
 */
fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any) = ComposableLambda(key, block)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any) = ComposableLambda(key, block)
