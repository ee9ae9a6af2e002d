/* Stand-in for the Google Mobile Ads SDK (not served by the registry): only the members this app calls. Loads always succeed. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
