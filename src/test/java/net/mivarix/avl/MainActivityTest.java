/*
 * Starts the activity under Robolectric, posts a plugin call as JSON to the WebView's JavaScript
 * interface, runs all pending looper work, and checks that the script last evaluated in the
 * WebView reports success.
 */
package net.mivarix.avl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pageCallsPluginThroughBridge() {
        // The WebView package is set on the shadow before the activity is built, so setup finds a
        // current package.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        ShadowWebView webView = shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView());
        ((MessageHandler) webView.getJavascriptInterface("androidBridge"))
            .postMessage("{\"callbackId\":\"1\",\"pluginId\":\"WebView\",\"methodName\":\"getServerBasePath\"}");
        // Each looper is idled so the posted message gets handled, then the main looper runs any
        // reply queued back to it.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webView.getLastEvaluatedJavascript().contains("\"success\":true"));
    }
}
