package jp.selmelor.tools;

import java.lang.reflect.Field;

public final class Reflection {

    /**
     * The value of a field of the object, declared in its class or a superclass, private or not.
     */
    public static Object getField(final Object object, final String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                final Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (final NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
