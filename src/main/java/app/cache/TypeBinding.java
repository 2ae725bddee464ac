/*
 * Pairs a class with a resolver object; the constructor takes the type first.
 */
package app.cache;

public final class TypeBinding {
    public final Object resolver;
    public final Class type;

    public TypeBinding(Class type, Object resolver) {
        this.type = type;
        this.resolver = resolver;
    }
}
