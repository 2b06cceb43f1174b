/*
 * Returns a constant, fully qualified view-model class name for use as a key.
 */
package app.recommend.keys;

public final class RecommendClassName {
    public static String getClassName() {
        return "bbin.mobile.viewmodel.recommend.RecommendViewModel";
    }
}
