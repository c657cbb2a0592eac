package jp.selmelor.alertwindowchecker;

import org.junit.Test;

import java.util.Arrays;

import jp.selmelor.alertwindowchecker.activity.MainActivity;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

    @Test
    public void listsTheAppsThatMayDrawOverOthersInTheirTabs() {
        installDevice();
        setManualRead();
        MainActivity activity = startMain().get();

        assertEquals(Arrays.asList("com.example.bubbles", "com.example.dimmer"), listed(activity, 0));
        assertEquals(Arrays.asList("com.example.systemui"), listed(activity, 1));
    }
}
