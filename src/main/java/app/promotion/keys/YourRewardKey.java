/*
 * Serves YourRewardClassName's string as a Dagger String factory, with get() delegating to static
 * getKey().
 */
package app.promotion.keys;

public final class YourRewardKey implements dagger.internal.Factory<String> {
    public static String getKey() {
        String className = YourRewardClassName.getClassName();
        // Fails fast on a null name; otherwise the name is returned unchanged.
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return className;
    }

    @Override
    public String get() {
        return getKey();
    }
}
