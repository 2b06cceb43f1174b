package app.promotion.keys;

public final class PromotionRecordKey implements v.b.b<String> {
    /**
     * Returns PromotionRecordClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = PromotionRecordClassName.getClassName();
        v.b.d.b(className);
        return className;
    }

}
