// Stand-in for saschpe.android.customtabs.CustomTabsHelper (saschpe's customtabs library), because
// no registry serves it: opens a URI in a Custom Tab of a browser that supports them (androidx
// browser picks it), else hands it to the caller's fallback.
package saschpe.android.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.Arrays;
import java.util.List;

public class CustomTabsHelper {
    private static final String EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";
    private static final List<String> CHROME_PACKAGES = Arrays.asList(
            "com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.google.android.apps.chrome");

    private CustomTabsHelper() {
    }

    /** Asks the browser to keep this app's process alive (bound to KeepAliveService) while the tab shows. */
    public static void addKeepAliveExtra(Context context, Intent intent) {
        Intent keepAliveIntent = new Intent().setClassName(context.getPackageName(), KeepAliveService.class.getName());
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent);
    }

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri,
            CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(context, CHROME_PACKAGES);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    /** Opens the URI some other way when no browser supports Custom Tabs. */
    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }
}
