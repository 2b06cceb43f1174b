/*
 * Global settings; PREFIX is copied into other classes' static names when those classes
 * initialize.
 */
package app.analytics2;

public class AgentConfig {

    public static String PREFIX = "dtxAgent";
    public static boolean debugMode = false;
}
