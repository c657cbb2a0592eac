package jp.selmelor.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

public final class CollectionUtils {

    /**
     * The values of the static int fields of a class, such as the ids of an R.string class.
     */
    public static Set<Integer> collectIds(final Object source) {
        final Set<Integer> ids = new HashSet<>();
        for (final Field field : ((Class<?>) source).getFields()) {
            if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    ids.add(field.getInt(null));
                } catch (final IllegalAccessException ignored) {
                }
            }
        }
        return ids;
    }
}
