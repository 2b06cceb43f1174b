package app.dalrarix.keys;

import v.b.d;

public final class DalraRixKey implements v.b.b<String> {
    /**
     * Returns DalraRixClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = DalraRixClassName.getClassName();
        d.b(className);
        return className;
    }
}
