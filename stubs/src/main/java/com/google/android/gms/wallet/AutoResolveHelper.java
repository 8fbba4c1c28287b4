// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet), because no
// registry serves Google Pay: a failed task is reported to the activity as RESULT_ERROR with the
// request code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        task.addOnFailureListener(activity, e -> sendResult(activity, requestCode, RESULT_ERROR));
    }

    static void sendResult(Activity activity, int requestCode, int resultCode) {
        try {
            activity.createPendingResult(requestCode, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE).send(resultCode);
        } catch (PendingIntent.CanceledException e) {
            Log.w("AutoResolveHelper", "result not delivered", e);
        }
    }
}
