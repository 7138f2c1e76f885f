// Stand-in name for Kotlin's Result.throwOnFailure (kotlin.ResultKt), which compiled suspend code calls on resume;
// as an object, the form screen model (its work context and the link state it last took).
package app.util;

import kotlin.coroutines.CoroutineContext;
import linking.LinkState;

public final class FormScreen {
    public final CoroutineContext workContext;
    public LinkState linkState;

    public FormScreen(CoroutineContext workContext) {
        this.workContext = workContext;
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
