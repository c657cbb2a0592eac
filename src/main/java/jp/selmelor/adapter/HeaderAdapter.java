/*
 * Turns each preference header into a two-line system list row, with the title in text1 and the
 * summary in text2. A recycled row is reused when the list passes one in. Both texts come from the
 * resource id when it is non-zero, and otherwise from the literal text.
 */
package jp.selmelor.adapter;

import android.content.Context;
import android.preference.PreferenceActivity.Header;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import jp.selmelor.util.ResourceStrings;

/**
 * The settings headers, each as its title and, where it has one, its summary.
 */
public final class HeaderAdapter extends ArrayAdapter<Header> {

    public HeaderAdapter(final Context context, final List<Header> headers, final CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(context, android.R.layout.simple_list_item_2, headers);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled row already has both text views, so a new row is inflated only when the list
        // passes none.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        final Header header = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(
                header.titleRes != 0 ? ResourceStrings.getString(header.titleRes) : header.title);
        final CharSequence summary = header.summaryRes != 0 ? ResourceStrings.getString(header.summaryRes) : header.summary;
        final TextView summaryView = view.findViewById(android.R.id.text2);
        summaryView.setText(summary);
        // A header with summaryRes 0 and a null summary collapses the second line instead of
        // leaving a blank gap under the title.
        summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
