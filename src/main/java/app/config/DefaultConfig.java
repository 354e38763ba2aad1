/*
 * Holds no state; both constructors, including the int one, do nothing.
 */
package app.config;

public class DefaultConfig {
    public DefaultConfig() {}

    public DefaultConfig(int i) {}
}
