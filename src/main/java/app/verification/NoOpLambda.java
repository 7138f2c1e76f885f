/*
 * A one-argument suspend lambda whose body only passes the resume value to
 * FormScreen.throwOnFailure and then returns Unit. Whatever arity its constructor received, create
 * always builds the new instance with arity 1, and invoke runs that copy at once and returns Unit.
 */
package app.verification;

import app.util.FormScreen;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class NoOpLambda extends SuspendLambda implements Function1<Object, Object> {
    public NoOpLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoOpLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        NoOpLambda coroutine = (NoOpLambda) create((Continuation) object);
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
