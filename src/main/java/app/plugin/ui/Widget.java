/*
 * Declares an empty public class; it adds nothing beyond Object.
 */
package app.plugin.ui;

public class Widget {
}
