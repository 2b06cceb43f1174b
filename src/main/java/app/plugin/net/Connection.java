/*
 * Defines an empty public class with no declared fields or methods.
 */
package app.plugin.net;

public class Connection {
}
