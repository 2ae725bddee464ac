// Stand-in for com.google.android.ump.FormError (User Messaging Platform): only the members the app calls.
package com.google.android.ump;

public class FormError {
    private final String message;

    /**
     * The error code is discarded.
     */
    public FormError(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
