package resource;

/**
 * A value with a size and a class that can be recycled when no longer needed.
 */
public interface Resource {
    int getSize();

    /** Returns the resource class. */
    Class getResourceClass();

    void recycle();

    Object get();
}
