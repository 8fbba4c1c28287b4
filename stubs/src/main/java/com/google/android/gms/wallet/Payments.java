// Stand-in for com.google.android.gms.wallet.Payments (play-services-wallet), because no registry
// serves Google Pay. The GoogleApiClient never connects here, so a device is never ready to pay
// and a wallet load ends in WalletConstants.RESULT_ERROR for the client's activity.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Payments {
    Payments() {
    }

    public PendingResult<BooleanResult> isReadyToPay(GoogleApiClient client, IsReadyToPayRequest request) {
        return new PendingResult<>(new BooleanResult(new Status(CommonStatusCodes.API_NOT_CONNECTED), false));
    }

    public void loadMaskedWallet(GoogleApiClient client, MaskedWalletRequest request, int requestCode) {
        sendError(client, requestCode);
    }

    public void loadFullWallet(GoogleApiClient client, FullWalletRequest request, int requestCode) {
        sendError(client, requestCode);
    }

    private static void sendError(GoogleApiClient client, int requestCode) {
        if (client.getContext() instanceof Activity) {
            AutoResolveHelper.sendResult((Activity) client.getContext(), requestCode, WalletConstants.RESULT_ERROR);
        }
    }
}
