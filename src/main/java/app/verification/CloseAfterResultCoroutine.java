/*
 * A two-argument suspend lambda that, when run, checks the captured Async state. Only when that
 * state is a LookupFound does it enable the form controller and, if a callback was supplied, call
 * that callback's navigator. create copies the three captured values into a new instance bound to
 * the new continuation, and invoke runs that copy straight through.
 */
package app.verification;

import kotlinx.coroutines.CoroutineScope;

import viewmodel.LookupFound;
import com.airbnb.mvrx.Async;

import app.util.FormScreen;

import controller.FormController;
import controller.MutableFormController;

import kotlin.coroutines.Continuation;

import navigation.ResultCallback;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class CloseAfterResultCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FormController controller;
    public final ResultCallback callback;
    public final Async state;

    public CloseAfterResultCoroutine(Async stateLookupResult, FormController formController, ResultCallback resultCallback, Continuation continuation) {
        super(2, continuation);
        this.state = stateLookupResult;
        this.controller = formController;
        this.callback = resultCallback;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CloseAfterResultCoroutine(this.state, this.controller, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CloseAfterResultCoroutine coroutine = (CloseAfterResultCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        if (this.state instanceof LookupFound) {
            ((MutableFormController) this.controller).setEnabled(true, true);
            ResultCallback callback = this.callback;
            // A null callback skips navigation, but the controller has already been enabled.
            if (callback != null) {
                callback.navigator.navigate();
            }
        }
        return Unit.INSTANCE;
    }
}
