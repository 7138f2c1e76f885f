/*
 * A suspend lambda that takes an OtpPayload and dispatches to the view model a DispatchLambda
 * wrapped around a new VerificationStep. The step copies the code, email and sessionId from the
 * payload and adds a newly built OTPElement, keyed by the identifier "otp" and given a new
 * ElementController. create saves the payload in event, and invokeSuspend reads it back from
 * there.
 */
package app.verification;

import otp.OtpPayload;

import forms.ElementController;
import app.util.FormScreen;
import forms.IdentifierFactory;

import app.ui.callbacks.DispatchLambda;

import viewmodel.BaseViewModel;

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;
import com.stripe.android.uicore.elements.OTPElement;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class OtpFormCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object event;
    public final LinkStepUpVerificationViewModel viewModel;

    public OtpFormCoroutine(LinkStepUpVerificationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        OtpFormCoroutine coroutine = new OtpFormCoroutine(this.viewModel, continuation);
        coroutine.event = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The argument is cast to OtpPayload here, so a payload of the wrong type fails in invoke,
        // before create stores it.
        OtpFormCoroutine coroutine = (OtpFormCoroutine) create((OtpPayload) object, (Continuation) object2);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        OtpPayload event = (OtpPayload) this.event;
        BaseViewModel viewModel = this.viewModel;
        // The VerificationStep arguments go in this order: code, email, element, sessionId. The 26
        // is passed to DispatchLambda as it stands.
        viewModel.dispatch(new DispatchLambda(new VerificationStep(
            event.code,
            event.email,
            new OTPElement(IdentifierFactory.create("otp"), new ElementController()),
            event.sessionId), 26));
        return Unit.INSTANCE;
    }
}
