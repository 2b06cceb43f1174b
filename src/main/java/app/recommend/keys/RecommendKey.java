package app.recommend.keys;

public final class RecommendKey implements v.b.b<String> {
    /**
     * Returns RecommendClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = RecommendClassName.getClassName();
        v.b.d.b(className);
        return className;
    }
}
