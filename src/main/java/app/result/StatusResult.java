package app.result;

import helpers.ToStringBuilder;

import com.google.android.gms.common.api.Status;

/**
 * Pairs a result with its Status. Neither is checked for null, and toString lists status before
 * result.
 */
public final class StatusResult {
    public final Object result;
    public final Status status;

    public StatusResult(Object obj, Status status) {
        this.result = obj;
        this.status = status;
    }

    @Override
    public final String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.add(this.status, "status");
        builder.add(this.result, "result");
        return builder.toString();
    }
}
