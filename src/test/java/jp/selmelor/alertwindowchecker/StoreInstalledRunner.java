package jp.selmelor.alertwindowchecker;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Robolectric, with the store's installer record for this app on the simulated device before the
 * app starts, as on a device that installed it from the store: the app's start check passes
 * through that record.
 */
public class StoreInstalledRunner extends RobolectricTestRunner {

    public StoreInstalledRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Field installers = sandbox.bootstrappedClass(ShadowPackageManager.class).getDeclaredField("packageInstallerMap");
        installers.setAccessible(true);
        ((Map<String, String>) installers.get(null)).put("jp.selmelor.alertwindowchecker", "com.android.vending");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
