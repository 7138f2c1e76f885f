/*
 * A continuation frame for the suspending LinkStepUpVerificationViewModel.g call. Each resume
 * records the incoming value, sets the resumed flag and calls g again with this frame. If g
 * reports suspension, that marker is returned as is; otherwise g's value is wrapped in a
 * ResultWrapper.
 */
package app.verification;

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import values.ResultWrapper;

public final class ResendContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object resultValue;
    public int continuationState;
    public final LinkStepUpVerificationViewModel viewModel;

    public ResendContinuation(LinkStepUpVerificationViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.resultValue = object;
        // Sign bit marks the continuation as resumed
        this.continuationState |= Integer.MIN_VALUE;
        Object result = LinkStepUpVerificationViewModel.g(this.viewModel, this);
        // This is an identity check against the suspension marker, so a result is wrapped only
        // once g has finished.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return new ResultWrapper(result);
    }
}
