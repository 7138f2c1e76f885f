// Stand-in for Compose's composable-lambda factory (androidx.compose.runtime.internal): wraps a block of any arity.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposableLambda(val key: Int, val block: Any) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = (block as (Any?, Any?) -> Any?)(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4)
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any) = ComposableLambda(key, block)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any) = ComposableLambda(key, block)
