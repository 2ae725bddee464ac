/*
 * Builds one shared h3.a_2 from the argument 21 when the class loads.
 */
package app.update;

public abstract class DefaultConfigHolder {
    public static final h3.a_2 defaultConfig;

    static {
        h3.a_2 config = new h3.a_2(21);
        defaultConfig = config;
    }
}
