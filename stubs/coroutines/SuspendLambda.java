// Stand-in name for Kotlin's compiled suspend lambda base (kotlin.coroutines.jvm.internal.SuspendLambda): the same
// ContinuationImpl and SuspendFunction marker, with the arity kept, so kotlinx.coroutines runs it as a suspend block.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.coroutines.jvm.internal.SuspendFunction {
    private final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
