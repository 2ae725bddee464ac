// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform): only the members the app calls.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
