/*
 * Holds the settings for one dialog as mutable fields. Callers fill it through setters and public
 * fields, then hand it to DialogShower. Setters resolve resource ids at once: strings through
 * ResourceStrings, and layouts with a LayoutInflater on the builder's context. The has* methods
 * report which parts are set. The button setters raise a flag so that a null listener still
 * counts. The public dialog field lets a listener reach the shown AlertDialog, as DialogFactory's
 * link handler does.
 */
package jp.selmelor.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util.ResourceStrings;

public final class DialogBuilder {

    private final Handler handler = new Handler();

    View view = null;
    boolean hasCustomView = false;
    public Drawable icon = null;
    String title = null;
    CharSequence message = null;
    String text = null;
    EditText editText = null;
    CheckBox checkBox = null;
    BaseAdapter adapter = null;
    CharSequence[] items = null;
    private List<?> itemList = null;
    Integer singleChoice = null;
    /**
     * Starts at -1 rather than null, so hasCheckedItem is true on a new builder.
     */
    Integer checkedItem = -1;
    boolean[] checkedItems = null;
    /**
     * Zero means no selection, and hasSelection tests for it.
     */
    int selection = 0;
    public View customView = null;
    /**
     * The button text fields are string resource ids that default to the platform OK and Cancel
     * labels.
     */
    public int positiveButtonText = android.R.string.ok;
    int negativeButtonText = android.R.string.cancel;
    /**
     * A string resource id rather than a style id.
     */
    public int theme = R.string.Default;
    boolean hasPositiveListener = false;
    boolean hasNeutralListener = false;
    boolean hasNegativeListener = false;
    boolean hasLinks = false;
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener neutralListener = null;
    DialogInterface.OnClickListener negativeListener = null;
    DialogInterface.OnClickListener itemListener = null;
    public DialogInterface.OnDismissListener dismissListener = null;
    DialogInterface.OnCancelListener cancelListener = null;
    AdapterView.OnItemClickListener itemClickListener = null;
    /**
     * Zero means no custom title layout, which is what hasCustomTitle tests.
     */
    int layoutType = 0;
    boolean fullscreen = false;
    public boolean material = false;
    boolean cancelable = false;
    boolean hasTitleBar = true;
    boolean showTitle = true;
    boolean showButtons = true;
    boolean indeterminate = false;
    public boolean showProgress = true;
    boolean hasIcon = false;
    boolean hasCheckBox = false;
    boolean hasEditText = false;
    private boolean shown = false;
    Object tag = null;
    /**
     * Either the context passed in or a theme wrapper around it. Every layout inflated by the
     * setters uses this context.
     */
    public final Context context;

    public AlertDialog dialog = null;
    ProgressDialog progressDialog = null;
    int progressStyle = 0;

    public DialogBuilder(Context context_) {
        this.context = context_;
    }

    /**
     * Wrapping with the style makes views inflated by setView and setCustomView take their
     * attributes from it.
     */
    public DialogBuilder(Context context, int style) {
        this.context = new ContextThemeWrapper(context, style);
    }

    public final void setView(int view_) {
        // Inflated with a null root, so the layout's own root layout_* attributes are not applied.
        view = LayoutInflater.from(context).inflate(view_, null);
    }

    public final boolean hasView() {
        return view != null;
    }

    public final void setTitle(int title_) {
        title = ResourceStrings.getString(title_);
    }

    public final boolean hasTitle() {
        return title != null;
    }

    public final void setMessage(int message_) {
        // The string is fetched now, so the message keeps the text current at this call.
        message = ResourceStrings.getString(message_);
    }

    public final void setMessageFormat(int message_, String arg1) {
        message = ResourceStrings.format(message_, arg1);
    }

    public final void setMessageArgs(int message_, Object... args) {
        // resource ids among the first two arguments are resolved to strings
        if(args[0] instanceof Integer) for(int i = 0; i < 2; i++) args[i] = ResourceStrings.getString((int) args[i]);
        // Only args[0] is tested, and then args[0] and args[1] are both cast to int. An Integer
        // first argument therefore needs at least two Integer arguments, and the conversion
        // overwrites the entries of args itself.
        message = ResourceStrings.format(message_, args);
    }

    public final void setMessageWithLinks(int message_, ClickableSpan onClickListener) {
        hasLinks = true;
        String html = ResourceStrings.getString(message_);
        CharSequence sequence;
        // The fromHtml overload with flags exists only from Android N, so older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            sequence = Html.fromHtml(html, 0);
        else sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        // Each URLSpan is removed so that tapping its text no longer opens the URL. The given
        // ClickableSpan is set over the link's range with the link's own flags.
        for(URLSpan url : urls) {
            strBuilder.setSpan(onClickListener, strBuilder.getSpanStart(url), strBuilder.getSpanEnd(url), strBuilder.getSpanFlags(url));
            strBuilder.removeSpan(url);
        }
        // The message keeps its spans as a SpannableStringBuilder, and hasLinks records that it
        // has clickable text.
        message = strBuilder;
    }

    public final boolean hasMessage() {
        return message != null;
    }

    public final void setAdapter(BaseAdapter adapter_, AdapterView.OnItemClickListener itemClickListener_) {
        adapter = adapter_;
        itemClickListener = itemClickListener_;
    }

    public final boolean hasAdapter() {
        return adapter != null;
    }

    public final void setItemsRes(int items_, DialogInterface.OnClickListener itemListener_) {
        items = ResourceStrings.getStringArray(items_);
        itemListener = itemListener_;
    }

    public final void setItems(CharSequence[] items_, DialogInterface.OnClickListener itemListener_) {
        items = items_;
        itemListener = itemListener_;
    }

    public final void setItemsList(List<?> itemList_, DialogInterface.OnClickListener onClickListener) {
        itemList = itemList_;
        // Display texts come from each element's toString(), and itemList keeps the original
        // objects.
        items = new CharSequence[itemList_.size()];
        for(int i = 0; i < itemList_.size(); i++)
            items[i] = itemList_.get(i).toString();
        itemListener = onClickListener;
    }

    public final void setMultiChoiceItems(List<?> itemList_, boolean[] checkedItems_) {
        itemList = itemList_;
        items = new CharSequence[itemList_.size()];
        for(int i = 0; i < itemList_.size(); i++)
            items[i] = itemList_.get(i).toString();
        checkedItems = checkedItems_;
    }

    public final boolean hasItems() {
        return items != null;
    }

    public final boolean hasSingleChoice() {
        return singleChoice != null;
    }

    public final boolean hasCheckedItem() { return checkedItem != null; }

    public final void setCustomView(int customView_) {
        customView = LayoutInflater.from(context).inflate(customView_, null);
    }

    public final boolean hasSelection() {
        return selection != 0;
    }

    public final boolean isMaterialTheme() {
        // The material flag takes effect only on Lollipop or later.
        return material && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public final void setPositiveButton(DialogInterface.OnClickListener positiveListener_) {
        positiveListener = positiveListener_;
        // The flag is raised even for a null listener, so setPositiveButton(null) still marks the
        // button as requested.
        hasPositiveListener = true;
    }

    public final void setNeutralButton(DialogInterface.OnClickListener neutralListener_) {
        neutralListener = neutralListener_;
        hasNeutralListener = true;
    }

    public final void setNegativeButton(DialogInterface.OnClickListener negativeListener_) {
        negativeListener = negativeListener_;
        hasNegativeListener = true;
    }

    public final boolean hasCustomTitle() {
        return layoutType != 0;
    }
}
