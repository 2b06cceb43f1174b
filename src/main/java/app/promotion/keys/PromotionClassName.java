/*
 * Returns a constant, fully qualified view-model class name for use as a key.
 */
package app.promotion.keys;

public final class PromotionClassName {
    public static String getClassName() {
        return "bbin.mobile.viewmodel.promotion.PromotionViewModel";
    }
}
