/*
 * Declares a single no-argument initialize hook for implementing classes.
 */
package resource;

public interface Initializable {
    void initialize();
}
