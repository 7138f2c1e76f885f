/*
 * A suspend lambda that receives a VerificationStep and launches a separate VerificationCoroutine
 * for it, passing the view model's field b to CoroutineBuilders.launch, then returns without
 * waiting. create stores the incoming argument in input on a new instance. Because invoke casts
 * that argument to VerificationStep, any other type fails with ClassCastException before anything
 * is launched.
 */
package app.verification;

import coroutines.CoroutineBuilders;

import app.util.FormScreen;

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class LaunchVerificationCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object input;
    public final LinkStepUpVerificationViewModel viewModel;

    public LaunchVerificationCoroutine(LinkStepUpVerificationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LaunchVerificationCoroutine coroutine = new LaunchVerificationCoroutine(this.viewModel, continuation);
        coroutine.input = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LaunchVerificationCoroutine coroutine = (LaunchVerificationCoroutine) create((VerificationStep) object, (Continuation) object2);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        VerificationStep verificationData = (VerificationStep) this.input;
        LinkStepUpVerificationViewModel viewModel = this.viewModel;
        // The new VerificationCoroutine gets the step, the view model and a null continuation; the
        // values null, 0 and 3 go to launch as they stand, and Unit is returned right after.
        CoroutineBuilders.launch(viewModel.b, null, 0, new VerificationCoroutine(verificationData, viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
