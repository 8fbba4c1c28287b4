// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging), because
// no registry serves Firebase: the base of the app's push service. No push server reaches this
// device; a message handed to onMessageReceived is processed as the app's subclass decides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
