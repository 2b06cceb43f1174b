/*
 * Declares an empty public class that has no members at all.
 */
package app.plugin;

public class Plugin {
}
