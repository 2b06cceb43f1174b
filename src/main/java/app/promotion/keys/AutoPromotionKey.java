/*
 * Serves AutoPromotionClassName's string as a Dagger String factory, with get() delegating to
 * static getKey().
 */
package app.promotion.keys;

public final class AutoPromotionKey implements dagger.internal.Factory<String> {
    public static String getKey() {
        String className = AutoPromotionClassName.getClassName();
        // Fails fast on a null name; otherwise the name is returned unchanged.
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return className;
    }

    @Override
    public String get() {
        return getKey();
    }
}
