/*
 * Declares a readable value together with a flag saying whether it is initialized.
 */
package app.values;

public interface LazyValue {
    Object getValue();
    boolean isInitialized();
}
