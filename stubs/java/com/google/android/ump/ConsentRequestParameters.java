/* Stand-in for Google's User Messaging Platform (not served by the registry): only the members this app calls. The update succeeds, the form is available, and consent is REQUIRED until the form has been shown once. */
package com.google.android.ump;

public class ConsentRequestParameters {

    ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
