/*
 * Int constants identifying three colour resources, each inlined into callers at compile time.
 */
package tabs.vertical.res;

public final class ColorResources {
    public static final int colorAccent = 2131099842;
    public static final int colorPrimary = 2131099853;
    public static final int colorPrimaryDark = 2131099854;
}
