// Stand-in for com.google.firebase.ktx.Firebase (Firebase common ktx): only the member the app calls.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
