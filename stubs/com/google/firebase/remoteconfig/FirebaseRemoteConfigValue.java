// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config): a value from the defaults; a missing key reads 0 / false.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public long asLong() {
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    public boolean asBoolean() {
        return value != null && (value.trim().equalsIgnoreCase("true") || value.trim().equals("1"));
    }
}
