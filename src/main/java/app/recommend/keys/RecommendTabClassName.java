/*
 * Returns a constant, fully qualified view-model class name for use as a key.
 */
package app.recommend.keys;

public final class RecommendTabClassName {
    public static String getClassName() {
        return "bbin.mobile.viewmodel.recommend.RecommendTabViewModel";
    }
}
