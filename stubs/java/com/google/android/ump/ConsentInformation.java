/* Stand-in for Google's User Messaging Platform (not served by the registry): only the members this app calls. The update succeeds, the form is available, and consent is REQUIRED until the form has been shown once. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private final SharedPreferences kayit;

    ConsentInformation(Context context) {
        kayit = context.getSharedPreferences("ump", Context.MODE_PRIVATE);
    }

    public @interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public int getConsentStatus() {
        return kayit.getBoolean("gosterildi", false) ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    }

    void formGosterildi() {
        kayit.edit().putBoolean("gosterildi", true).apply();
    }
}
