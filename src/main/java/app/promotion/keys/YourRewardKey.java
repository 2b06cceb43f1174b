package app.promotion.keys;

public final class YourRewardKey implements v.b.b<String> {
    /**
     * Returns YourRewardClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = YourRewardClassName.getClassName();
        v.b.d.b(className);
        return className;
    }

}
