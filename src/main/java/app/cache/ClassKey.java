package app.cache;

/**
 * Groups two classes with a factory. All three fields are final and are stored as given, with no
 * null check.
 */
public final class ClassKey {
    public final Class rawType;
    public final Class valueType;
    public final q2.h_2 factory;

    public ClassKey(Class rawType, Class valueType, q2.h_2 factory) {
        this.rawType = rawType;
        this.valueType = valueType;
        this.factory = factory;
    }
}
