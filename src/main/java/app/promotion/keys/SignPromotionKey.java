package app.promotion.keys;

public final class SignPromotionKey implements v.b.b<String> {
    /**
     * Returns SignPromotionClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = SignPromotionClassName.getClassName();
        v.b.d.b(className);
        return className;
    }

}
