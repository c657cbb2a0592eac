package jp.selmelor.base.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.adapter.HeaderAdapter;
import jp.selmelor.intent.AppIntents;
import jp.selmelor.whitelist.FragmentWhitelist;

public abstract class HeaderActivity extends ThemedPreferenceActivity
{
	protected List<Header> headers;
	protected CompoundButton.OnCheckedChangeListener checkedChangeListener;
	protected int selectedHeaderIndex = 1;

	/**
	 * Remove header layout title label
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		View tv = findViewById(android.R.id.title);
		if (tv != null) {
			((View)tv.getParent()).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		if (getListAdapter() != null &&
			getListView() != null &&
			getListView().getCheckedItemPosition() == ListView.INVALID_POSITION)
		{
			ArrayAdapter<Header> adapter = (ArrayAdapter<Header>) getListAdapter();

			for (int i = 0; i < adapter.getCount(); i++)
			{
				if (adapter.getItem(i).fragment != null)
				{
					getListView().setItemChecked(i, true);
					break;
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		return FragmentWhitelist.getWhitelist(this).contains(fragmentName);
	}

	@Override
	public void onBuildHeaders(List<Header> target) {
		loadHeadersFromResource(R.xml.headers, target);
		headers = target;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void setListAdapter(ListAdapter adapter)
	{
		if (adapter == null)
		{
			super.setListAdapter(null);
		}
		else
		{
			List<Header> headers = new ArrayList<>();
			for (int i = 0; i < adapter.getCount(); i++) {
				headers.add((Header) adapter.getItem(i));
			}
			super.setListAdapter(new jp.selmelor.adapter.HeaderAdapter(this, headers, checkedChangeListener));
		}
	}
	/**
	 * Launches a header's link, or opens its fragment and
	 * remembers the selected position
	 */
	@Override
	public void onHeaderClick(final Header header, final int position)
	{
		if (header.intent != null &&
			header.intent.getDataString() != null)
		{
			AppIntents.launchApp(header.intent.getDataString());
			getListView().setItemChecked(selectedHeaderIndex, true);
			return;
		}
		selectedHeaderIndex = position;
		if (onIsHidingHeaders() || !onIsMultiPane())
		{
			int titleRes = header.breadCrumbTitleRes;
			int shortTitleRes = header.breadCrumbShortTitleRes;
			if (titleRes == 0)
			{
				titleRes = header.titleRes;
				shortTitleRes = 0;
			}
			startWithFragment(header.fragment, header.fragmentArguments,
							  null, 0, titleRes, shortTitleRes);
		}
		else
		{
			switchToHeader(header);
		}
	}

	/**
	 * Hide the title in the activity bar when
	 * multi-pane layout is shown
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		if (onIsHidingHeaders())
		{
			super.setTitle(title);
		}
	}

	/**
	 * Select the first header with a fragment
	 */
	@Override
	public Header onGetInitialHeader()
	{
		if (headers == null)
		{
			return null;
		}
		for (int i = 0; i < headers.size(); i++)
		{
			Header header = headers.get(i);
			if (header.fragment != null)
			{
				return header;
			}
		}
		throw new IllegalStateException("Must have at least one header with a fragment");
	}
}
