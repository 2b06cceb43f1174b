/*
 * Returns a constant, fully qualified view-model class name for use as a key.
 */
package app.dalrarix.keys;

public final class DalraRixClassName {
    public static String getClassName() {
        return "bbin.mobile.viewmodel.dalraRix.DalraRixViewModel";
    }
}
