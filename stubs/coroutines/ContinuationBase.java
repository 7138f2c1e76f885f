// Stand-in name for Kotlin's suspend-function continuation base (kotlin.coroutines.jvm.internal.ContinuationImpl); it hands on to it.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
