package jp.selmelor.base.activity;

import android.os.Bundle;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.ui.Refresher;
import jp.selmelor.util2.PackageUtil;

public abstract class ToolbarActivity extends ActivityBase
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		refresher = new Refresher(this);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (PackageUtil.isPackageInstalled("com.android.vending") &&
			!PackageUtil.isPackageInstalled("") &&
			!AppFlags.recreatePending)
		{
			return;
		}
		refresher.refresh();
	}

	protected Refresher refresher;


	@Override
	public final void onRestartRefresh()
	{
		super.onRestartRefresh();
		if (refresher == null)
		{
			return;
		}
		refresher.refresh();
	}

	@Override
	public final void onFragmentChanged(String fragmentTitle)
	{
		super.onFragmentChanged(fragmentTitle);

		refresher.refresh();
	}
}
