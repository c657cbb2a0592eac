package jp.selmelor.base.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatDelegate;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.intent.ActivityFilters;
import jp.selmelor.theme.Theme;
import jp.selmelor.ui.MenuHelper;
import jp.selmelor.ui.ScreenOverlay;
import jp.selmelor.util2.AccessibilityUtil;

public abstract class ThemedPreferenceActivity extends PreferenceActivity
{
	public PreferenceFragment fragment;
	public boolean touchObscured;
	protected boolean recreatePending;

	public final boolean isRequestObscured(int atLeast)
	{
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.O &&
			   Build.VERSION.SDK_INT >= atLeast &&
			   touchObscured && !AccessibilityUtil.isServiceEnabled();
	}

	private final Map<BroadcastReceiver, IntentFilter> systemReceivers = new HashMap<>();
	private final Map<BroadcastReceiver, IntentFilter> localReceivers = new HashMap<>();

	@Override
	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		setTheme(Theme.getThemeRes());
		getDelegate().installViewFactory();
		getDelegate().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		
		if (BaseApplication.hasPreferences())
		{
			if (getIntent().hasExtra(EXTRA_SHOW_FRAGMENT_TITLE))
			{
				if (getIntent().getIntExtra(EXTRA_SHOW_FRAGMENT_TITLE, 0) != 0) {
					setTitle(ResourceStrings.getString(getIntent().getIntExtra(EXTRA_SHOW_FRAGMENT_TITLE, 0)));
				}
			}
			else try
			{
				int titleResId = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
				if (titleResId != 0) {
					getDelegate().getSupportActionBar().setTitle(ResourceStrings.getString(titleResId));
				}
			}
			catch (Exception e) { /* Suppress */ }
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
			{
				String label = BaseApplication.getContext().getString(R.string.app_name);
				Bitmap icon = BitmapFactory.decodeResource(getResources(), getApplicationInfo().icon);
				int colorPrimary = Theme.getPrimaryColor() | 0xff000000 ;
				setTaskDescription(new ActivityManager.TaskDescription(label, icon, colorPrimary));
			}
			else
			{
				String label = BaseApplication.getContext().getString(R.string.app_name);
				int icon = getApplicationInfo().icon;
				int color = Theme.getPrimaryColor() | 0xff000000;
				setTaskDescription(new ActivityManager.TaskDescription(label, icon, color));
			}
		}
		((ViewGroup) getListView().getParent()).setPadding(0, 0, 0, 0);

		registerReceivers(systemReceivers, localReceivers);
		
		for (Map.Entry<BroadcastReceiver, IntentFilter> entry : systemReceivers.entrySet())
		{
			registerReceiver(entry.getKey(), entry.getValue());
		}
		for (Map.Entry<BroadcastReceiver, IntentFilter> entry : localReceivers.entrySet())
		{
			LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
					entry.getKey(), entry.getValue());
		}

		getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ColorDrawable cd = new ColorDrawable(Theme.getPrimaryColor());
		getDelegate().getSupportActionBar().setBackgroundDrawable(cd);

		findViewById(android.R.id.content).setBackgroundColor(Theme.getBackgroundColor());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			findViewById(android.R.id.list).setBackgroundColor(Theme.getBackgroundColor());
		}

		Window window = getWindow();

		if (Theme.getStatusBarColor() != null)
		{
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Theme.getStatusBarColor());
		}
		
		if (Theme.getNavigationBarColor() != null)
		{
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setNavigationBarColor(Theme.getNavigationBarColor());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuHelper.addMenuItems(menu);

		return super.onCreateOptionsMenu(menu);
	}

	protected void registerReceivers(Map<BroadcastReceiver, IntentFilter> systemReceivers, Map<BroadcastReceiver, IntentFilter> localReceivers)
	{
		systemReceivers.put(new BroadcastReceiver()
		{
			@Override
			public final void onReceive(Context context, Intent intent)
			{
				ScreenOverlay.dismiss();
			}
		}, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		localReceivers.put(new BroadcastReceiver()
		{
			@Override
			public final void onReceive(Context context, Intent intent)
			{
				if (intent != null && intent.getAction() != null)
				{
					String action = intent.getAction();
					switch (action)
					{
						case "jp.selmelor.intent.action.ACTIVITY_FINISH":
							ThemedPreferenceActivity.this.finish();
							break;
						
						case "jp.selmelor.intent.action.ACTIVITY_RECREATE":
							if (fragment == null)
							{
								ThemedPreferenceActivity.this.recreate();
							}
							else
							{
								recreatePending = true;
							}
							break;
					}
				}
			}
		}, ActivityFilters.createActivityIntentFilter());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (recreatePending)
		{
			recreatePending = false;
			super.recreate();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		getDelegate().onPostCreate(savedInstanceState);
	}
	 
	@Override
	public MenuInflater getMenuInflater()
	{
		return getDelegate().getMenuInflater();
	}

	@Override
	public void setContentView(int layoutResID)
	{
		getDelegate().setContentView(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		getDelegate().setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		getDelegate().setContentView(view, params);
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		getDelegate().addContentView(view, params);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		getDelegate().onPostResume();
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		getDelegate().setTitle(title);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getDelegate().onConfigurationChanged(newConfig);

		LocalBroadcastManager.getInstance(BaseApplication.getContext()).sendBroadcast(new Intent("jp.selmelor.intent.action.ACTIVITY_CONFIGURATION_CHANGED"));
	}

	@Override
	protected void onStop() {
		super.onStop();
		getDelegate().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getDelegate().onDestroy();
		for (BroadcastReceiver r : systemReceivers.keySet())
			unregisterReceiver(r);
		for (BroadcastReceiver r : localReceivers.keySet())
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(r);
		systemReceivers.clear();
		localReceivers.clear();
		ScreenOverlay.dismiss();
	}

	@Override
	public void invalidateOptionsMenu() {
		getDelegate().invalidateOptionsMenu();
	}

	private AppCompatDelegate mDelegate;

	private AppCompatDelegate getDelegate() {
		if (mDelegate == null) {
			mDelegate = AppCompatDelegate.create(this, null);
		}
		return mDelegate;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		if (itemId == android.R.id.home)
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (fragment != null)
		{
			fragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (fragment != null)
		{
			fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		touchObscured = (ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0;
		return super.dispatchTouchEvent(ev);
	}

	public final void recreateActivity()
	{
		super.recreate();
	}
}
