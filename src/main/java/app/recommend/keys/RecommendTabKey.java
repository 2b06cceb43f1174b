/*
 * Serves RecommendTabClassName's string as a Dagger String factory, with get() delegating to
 * static getKey().
 */
package app.recommend.keys;

public final class RecommendTabKey implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return getKey();
    }

    public static String getKey() {
        String className = RecommendTabClassName.getClassName();
        // Fails fast on a null name; otherwise the name is returned unchanged.
        dagger.internal.Preconditions.checkNotNullFromProvides(className);
        return className;
    }

}
