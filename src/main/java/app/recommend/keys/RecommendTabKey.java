package app.recommend.keys;

public final class RecommendTabKey implements v.b.b<String> {
    /**
     * Returns RecommendTabClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = RecommendTabClassName.getClassName();
        v.b.d.b(className);
        return className;
    }

}
