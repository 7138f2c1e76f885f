// Stand-in name for Kotlin's Result.throwOnFailure (kotlin.ResultKt), which compiled suspend code calls on resume;
// as an object, the form screen's view model (its work context and the link state it last took).
package app.util;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import linking.LinkState;
import viewmodel.BaseViewModel;

public final class FormScreen extends BaseViewModel {
    public final CoroutineContext workContext;
    public LinkState linkState;

    public FormScreen(CoroutineScope scope, CoroutineContext workContext) {
        super(scope, null);
        this.workContext = workContext;
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
