/* Stand-in for the Google Mobile Ads SDK (not served by the registry): only the members this app calls. Loads always succeed. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the interstitial and the rewarded ad share: the load answers later on the main looper, and
 * show() returns before the ad "appears": shown, then dismissed, both posted.
 */
public abstract class FullScreenAd {
    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void show(Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            reward.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
