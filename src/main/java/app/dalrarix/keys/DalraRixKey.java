package app.dalrarix.keys;

import dagger.internal.Preconditions;
import dagger.internal.Factory;


public final class DalraRixKey implements Factory<String> {
    @Override
    public String get() {
        return getKey();
    }

    /**
     * Returns DalraRixClassName's exact string, so editing that literal changes this key.
     */
    public static String getKey() {
        String className = DalraRixClassName.getClassName();
        Preconditions.checkNotNull(className);
        return className;
    }
}
