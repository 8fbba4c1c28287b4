// Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base), because no
// registry serves Google Play services' payment parts. Play services are missing here, so the
// client never connects: connect() reports SERVICE_MISSING to the connection-failed listener.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

/**
 * enableAutoManage here only keeps the listener, and addApi ignores its arguments. In Play
 * services, auto-manage connects and disconnects the client along with the activity's lifecycle.
 */
public class GoogleApiClient {
    private final Context mContext;
    private final OnConnectionFailedListener mOnConnectionFailedListener;

    private GoogleApiClient(Context context, OnConnectionFailedListener listener) {
        mContext = context;
        mOnConnectionFailedListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    public void connect() {
        if (mOnConnectionFailedListener != null) {
            mOnConnectionFailedListener.onConnectionFailed(
                    new ConnectionResult(ConnectionResult.SERVICE_MISSING, null, "Google Play services are missing"));
        }
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context mContext;
        private OnConnectionFailedListener mOnConnectionFailedListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            mOnConnectionFailedListener = listener;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mContext, mOnConnectionFailedListener);
        }
    }
}
