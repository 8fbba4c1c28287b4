// Stand-in for saschpe.android.customtabs.KeepAliveService (saschpe's customtabs library), because
// no registry serves it: the service a Custom Tabs browser binds to keep the app's process alive.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private static final Binder sBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return sBinder;
    }
}
