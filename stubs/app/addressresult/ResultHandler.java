// Stand-in for the payments SDK's address element dismiss block (a compiled suspend lambda): hands the result back
// to the activity's caller under the config's key, then finishes the activity.
package app.addressresult;

import android.content.Intent;
import app.addressconfig.AddressFormConfig;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResultHandler extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final AddressFormConfig config;
    private final AddressElementActivity activity;
    private final CollectionResult result;

    public ResultHandler(AddressFormConfig config, AddressElementActivity activity, CollectionResult result, Continuation continuation) {
        super(2, continuation);
        this.config = config;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public Continuation create(Object scope, Continuation continuation) {
        return new ResultHandler(config, activity, result, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ResultHandler) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object previous) {
        activity.setResult(result.getResultCode(), new Intent().putExtra(config.getResultKey(), result));
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
