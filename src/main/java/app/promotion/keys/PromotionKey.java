package app.promotion.keys;

public final class PromotionKey implements v.b.b<String> {
    /**
     * Returns PromotionClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = PromotionClassName.getClassName();
        v.b.d.b(className);
        return className;
    }

}
