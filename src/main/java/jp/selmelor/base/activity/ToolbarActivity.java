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

		helper = new Refresher(this);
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
		helper.refresh();
	}

	protected Refresher helper;


	@Override
	public final void onRestartRefresh()
	{
		super.onRestartRefresh();
		if (helper == null)
		{
			return;
		}
		helper.refresh();
	}

	@Override
	public final void onFragmentChanged(String fragmentTitle)
	{
		super.onFragmentChanged(fragmentTitle);

		helper.refresh();
	}
}
