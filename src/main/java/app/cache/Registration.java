package app.cache;

import app.imageload.core.i_2;

/**
 * Binds a class to a provider. Both fields are final and are stored without checks.
 */
public final class Registration {
    public final Class type;
    public final i_2 provider;

    public Registration(Class type, i_2 provider) {
        this.type = type;
        this.provider = provider;
    }
}
