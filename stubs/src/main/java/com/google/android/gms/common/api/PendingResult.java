// Stand-in for com.google.android.gms.common.api.PendingResult (play-services-base), because no
// registry serves Google Play services' payment parts: a result that is already known.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(mResult);
    }
}
