/*
 * A suspend lambda that ignores its OtpPayload argument and, when run, dispatches the
 * PaneAction.SELECT_PANE constant to the view model. create drops the argument instead of storing
 * it, so nothing from the payload reaches the dispatch; its arrival alone triggers the action.
 */
package app.verification;

import otp.OtpPayload;

import app.util.FormScreen;

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class SelectPaneCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LinkStepUpVerificationViewModel viewModel;

    public SelectPaneCoroutine(LinkStepUpVerificationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SelectPaneCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The cast still runs, so an argument that is not an OtpPayload throws ClassCastException
        // even though the value is then discarded.
        SelectPaneCoroutine coroutine = (SelectPaneCoroutine) create((OtpPayload) object, (Continuation) object2);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        this.viewModel.dispatch(PaneAction.SELECT_PANE);
        return Unit.INSTANCE;
    }
}
