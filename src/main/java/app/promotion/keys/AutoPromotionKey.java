package app.promotion.keys;

public final class AutoPromotionKey implements v.b.b<String> {
    /**
     * Returns AutoPromotionClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = AutoPromotionClassName.getClassName();
        v.b.d.b(className);
        return className;
    }

}
