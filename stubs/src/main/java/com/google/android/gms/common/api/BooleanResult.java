// Stand-in for com.google.android.gms.common.api.BooleanResult (play-services-base), because no
// registry serves Google Play services' payment parts.
package com.google.android.gms.common.api;

public class BooleanResult implements Result {
    private final Status mStatus;
    private final boolean mValue;

    public BooleanResult(Status status, boolean value) {
        mStatus = status;
        mValue = value;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public boolean getValue() {
        return mValue;
    }
}
