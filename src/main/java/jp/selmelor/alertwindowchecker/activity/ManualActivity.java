/*
 * Shows the manual layout in the user's chosen theme, with an up arrow that closes the screen.
 */
package jp.selmelor.alertwindowchecker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.theme.Theme;

/**
 * Shows the manual's texts.
 */
public final class ManualActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that the inflated layout uses it.
        setTheme(Theme.getThemeRes());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes, which returns to whichever screen opened the manual.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
