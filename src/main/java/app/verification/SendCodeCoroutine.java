/*
 * A suspend lambda that receives a String code and starts the view model's e_2 work for it through
 * BaseViewModel.launchSafely on the main dispatcher, returning without waiting for that work.
 * create keeps the code in the code field of a new instance, and invokeSuspend reads it back from
 * there.
 */
package app.verification;

import app.util.FormScreen;

import viewmodel.BaseViewModel;

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class SendCodeCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object code;
    public final LinkStepUpVerificationViewModel viewModel;

    public SendCodeCoroutine(LinkStepUpVerificationViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SendCodeCoroutine coroutine = new SendCodeCoroutine(this.viewModel, continuation);
        coroutine.code = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The argument is cast to String here, so a value that is not a string fails before any
        // work is launched.
        SendCodeCoroutine coroutine = (SendCodeCoroutine) create((String) object, (Continuation) object2);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        String code = (String) this.code;
        // The e_2 instance gets the view model, the code and a null continuation, and
        // Dispatchers.getMain() selects the main dispatcher for the launched work.
        BaseViewModel.launchSafely(this.viewModel, new com.stripe.android.financialconnections.features.linkstepupverification.e_2(this.viewModel, code, null), Dispatchers.getMain());
        return Unit.INSTANCE;
    }
}
