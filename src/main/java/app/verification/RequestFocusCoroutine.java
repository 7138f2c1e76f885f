/*
 * A suspend lambda that ignores its CoroutineScope argument and, when run, calls method a on the
 * captured FocusRequester once and returns Unit. create rebuilds it with the same requester for
 * each new continuation, so every run acts on that one shared FocusRequester.
 */
package app.verification;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

import app.util.FormScreen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class RequestFocusCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;

    public RequestFocusCoroutine(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RequestFocusCoroutine(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RequestFocusCoroutine coroutine = (RequestFocusCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        // Nothing follows this call, so any exception it throws propagates straight out of
        // invokeSuspend.
        this.focusRequester.a();
        return Unit.INSTANCE;
    }
}
