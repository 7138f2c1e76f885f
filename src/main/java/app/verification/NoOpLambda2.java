/*
 * Has the same shape as NoOpLambda: the body does nothing but pass the resume value to
 * FormScreen.throwOnFailure and return Unit. create always rebuilds with arity 1, whatever the
 * constructor was given, and invoke runs the fresh copy immediately and returns Unit no matter
 * what it produces.
 */
package app.verification;

import app.util.FormScreen;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class NoOpLambda2 extends SuspendLambda implements Function1<Object, Object> {
    public NoOpLambda2(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoOpLambda2(1, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        NoOpLambda2 coroutine = (NoOpLambda2) create((Continuation) object);
        Object unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        FormScreen.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
