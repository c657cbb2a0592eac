/*
 * Adds an app tag and a conversion of getRawValues() into a set of each value's toString() form.
 */
package jp.selmelor.h.app;

import java.util.HashSet;
import java.util.Set;

public abstract class StringSetApplication extends BaseApplication {

    public static StringSetApplication getTypedInstance() {
        return (StringSetApplication) instance;
    }

    public abstract String getAppTag();

    protected abstract Object[] getRawValues();

    public final Set<String> toStringSet() {
        // Values with equal strings collapse into one entry.
        return new HashSet<String>() {{
            for (Object o : getRawValues()) {
                add(o.toString());
            }
        }};
    }

}
