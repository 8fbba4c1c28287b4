// Stand-in for com.google.android.gms.wallet.MaskedWallet (play-services-wallet), because no registry
// serves Google Pay. Google Pay never answers here, so no result intent carries one.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWallet implements Parcelable {
    private final String mGoogleTransactionId;

    private MaskedWallet(String googleTransactionId) {
        mGoogleTransactionId = googleTransactionId;
    }

    public String getGoogleTransactionId() {
        return mGoogleTransactionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
