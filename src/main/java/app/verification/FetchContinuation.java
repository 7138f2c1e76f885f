/*
 * A continuation frame for the suspending LinkStepUpVerificationViewModel.f call. When resumed, it
 * stores the delivered value, sets its resumed flag and calls f again with itself as the
 * continuation. A suspended result passes up unchanged; any other result is wrapped in a
 * ResultWrapper.
 */
package app.verification;

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import values.ResultWrapper;

public final class FetchContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object resultValue;
    public int continuationState;
    public final LinkStepUpVerificationViewModel viewModel;

    public FetchContinuation(LinkStepUpVerificationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.resultValue = object;
        // Sign bit marks the continuation as resumed
        this.continuationState |= Integer.MIN_VALUE;
        Object result = LinkStepUpVerificationViewModel.f(this.viewModel, this);
        // This compares identity with the shared suspension marker, so wrapping happens only once
        // f has returned a real value.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return new ResultWrapper(result);
    }
}
