/*
 * Pairs a class with the Encoder registered for it; both fields are fixed at construction.
 */
package app.cache;

import com.bumptech.glide.load.Encoder;

public final class Registration {
    public final Class type;
    public final Encoder provider;

    public Registration(Class type, Encoder provider) {
        this.type = type;
        this.provider = provider;
    }
}
