package jp.selmelor.alertwindowchecker;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import jp.selmelor.alertwindowchecker.activity.MainActivity;

/**
 * The README's start command, not a test: starts the real app and main screen on Robolectric's
 * simulated device with a few apps installed, prints what each tab lists and saves a screenshot
 * of the main screen to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        installDevice();
        MainActivity activity = startMain().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("First-run dialog: " + shadowOf(dialog).getMessage());
            dialog.dismiss();
        }
        System.out.println("List type: " + ((android.widget.Spinner) activity.control).getSelectedItem());
        System.out.println("User apps: " + listed(activity, 0));
        System.out.println("System apps: " + listed(activity, 1));

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
