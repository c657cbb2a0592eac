package jp.selmelor.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import jp.selmelor.intent.ActivityFilters;
import jp.selmelor.theme.Theme;

/**
 * An AppCompat screen in the chosen theme that finishes or recreates itself on the app's local
 * broadcasts, as ThemedPreferenceActivity does.
 */
public abstract class ActivityBase extends AppCompatActivity
{
	public static final class AppFlags
	{
		/**
		 * Set by an ACTIVITY_RECREATE broadcast; the screen is recreated when it is next resumed.
		 */
		public static boolean recreatePending;
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			if ("jp.selmelor.intent.action.ACTIVITY_FINISH".equals(intent.getAction()))
			{
				finish();
			}
			else
			{
				AppFlags.recreatePending = true;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setTheme(Theme.getThemeRes());
		super.onCreate(savedInstanceState);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, ActivityFilters.createActivityIntentFilter());
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		onRestartRefresh();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (AppFlags.recreatePending)
		{
			AppFlags.recreatePending = false;
			recreate();
		}
	}

	@Override
	protected void onDestroy()
	{
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Called when the screen comes back into view.
	 */
	public void onRestartRefresh()
	{
	}

	/**
	 * Called when another page is shown, with its title.
	 */
	public void onFragmentChanged(String fragmentTitle)
	{
	}
}
