/*
 * Holds a result object and its Play services Status as two public final fields set once; toString
 * passes status and then result, each with its label, to a ViewStateHolder and returns its text.
 */
package app.result;

import app.payment.ui.ViewStateHolder;

import com.google.android.gms.common.api.Status;

public final class StatusResult {
    public final Object result;
    public final Status status;

    public StatusResult(Object obj, Status status) {
        this.result = obj;
        this.status = status;
    }

    @Override
    public final String toString() {
        ViewStateHolder builder = new ViewStateHolder(this);
        builder.add(this.status, "status");
        builder.add(this.result, "result");
        return builder.toString();
    }
}
