/*
 * Dialog preference that edits one ARGB color with four seek bars. All colors live in one
 * Integer-to-Integer map, persisted as a JSON string, in which getColorKey() selects this
 * preference's entry and getDefaultColors() supplies the starting and reset values. Loading the
 * map also refreshes the hex summary. Opening the dialog fills the bars and adds a live preview
 * swatch to the title, and the positive or neutral button writes the map back and reloads it.
 */
package jp.selmelor.h.colorpref;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.selmelor.R;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.ResourceLookup;
import jp.selmelor.preference.LocalizedDialogPreference;

public abstract class ArgbColorPreference extends LocalizedDialogPreference implements SeekBar.OnSeekBarChangeListener {

    private View previewView;

    private SeekBar alphaSeekBar;
    private SeekBar redSeekBar;
    private SeekBar greenSeekBar;
    private SeekBar blueSeekBar;

    private TextView alphaLabel;
    private TextView redLabel;
    private TextView greenLabel;
    private TextView blueLabel;

    /**
     * Initialized while this class is constructed, before subclass fields are set, so a subclass's
     * getDefaultColors() must not depend on its own fields.
     */
    private Map<Integer, Integer> colorMap = getDefaultColors();

    public ArgbColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDialogLayoutResource(R.layout.base_dialog_argb);
        setWidgetLayoutResource(R.layout.base_pref_indicator);
    }

    @Override
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        // A stored JSON map replaces the whole defaults map; without one the defaults stay. %08x
        // keeps leading zeros, so 0xFF336699 shows as #FF336699 and 0x0000FF00 as #0000FF00.
        if (getPersistedString(null) != null) {
            colorMap = new Gson().fromJson(getPersistedString(null), new TypeToken<HashMap<Integer, Integer>>() {
            }.getType());
        }
        setSummary("#" + String.format("%08x", colorMap.get(getColorKey())).toUpperCase(Locale.getDefault()));
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        view.findViewById(android.R.id.background).setBackgroundColor(colorMap.get(getColorKey()));
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // The neutral button reuses this listener; onClick treats it as a reset to the default
        // color.
        builder.setNeutralButton(ResourceStrings.getString(R.string.Default), this);
    }

    @Override
    protected void showDialog(Bundle state) {
        super.showDialog(state);
        // The indicator goes into the dialog title area; a LinearLayout title gets weight 1 so the
        // swatch sits after it, and in a RelativeLayout the swatch is aligned right.
        ViewGroup titleTemplateContainer = getDialog().findViewById(ResourceLookup.resolve(ResourceLookup.InternalIds.title_template));
        TextView alertTitle = getDialog().findViewById(ResourceLookup.resolve(ResourceLookup.InternalIds.alertTitle));

        /* Create indicator view */
        View indicator = LayoutInflater.from(getContext()).inflate(R.layout.base_pref_indicator, titleTemplateContainer, false);
        // previewView is assigned only here, after super.showDialog() has bound the dialog view,
        // so on the first show the setProgress calls there do not repaint a preview that does not
        // yet exist.
        previewView = indicator.findViewById(android.R.id.background);
        titleTemplateContainer.addView(indicator);

        if (alertTitle != null && alertTitle.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) alertTitle.getLayoutParams()).weight = 1;
        } else if (indicator.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        // Paints the swatch and labels with the bar values set in onBindDialogView().
        updatePreview();
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        /* Get SeekBars */
        alphaSeekBar = view.findViewById(R.id.baseSeekBarAlpha);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        redSeekBar = view.findViewById(R.id.baseSeekBarRed);
        redSeekBar.setOnSeekBarChangeListener(this);
        greenSeekBar = view.findViewById(R.id.baseSeekBarGreen);
        greenSeekBar.setOnSeekBarChangeListener(this);
        blueSeekBar = view.findViewById(R.id.baseSeekBarBlue);
        blueSeekBar.setOnSeekBarChangeListener(this);

        /* Get Labels */
        alphaLabel = view.findViewById(R.id.baseTextViewAlpha);
        redLabel = view.findViewById(R.id.baseTextViewRed);
        greenLabel = view.findViewById(R.id.baseTextViewGreen);
        blueLabel = view.findViewById(R.id.baseTextViewBlue);

        /* Set values */
        int argb = colorMap.get(getColorKey());

        alphaSeekBar.setProgress(Color.alpha(argb));
        redSeekBar.setProgress(Color.red(argb));
        greenSeekBar.setProgress(Color.green(argb));
        blueSeekBar.setProgress(Color.blue(argb));

        updateLabels();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);

        switch (which) {
            // Cancel leaves the map and the stored string unchanged.
            case DialogInterface.BUTTON_NEGATIVE:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // Packs the four bars back into one int (255, 51, 102, 153 gives 0xFF336699), then
                // persists the whole map and reruns onAttachedToHierarchy to reload it and refresh
                // the summary.
                colorMap.put(getColorKey(), Color.argb(alphaSeekBar.getProgress(), redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress()));
                persistString(new Gson().toJson(colorMap, new TypeToken<HashMap<Integer, Integer>>() {}.getType()));
                onAttachedToHierarchy(getPreferenceManager());
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                // Only this key's entry is reset; entries for other keys in the map keep their
                // stored colors.
                colorMap.put(getColorKey(), getDefaultColors().get(getColorKey()));
                persistString(new Gson().toJson(colorMap, new TypeToken<HashMap<Integer, Integer>>() {}.getType()));
                onAttachedToHierarchy(getPreferenceManager());
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Does nothing until showDialog() has created the swatch; afterwards each bar change repaints
     * it from all four bars.
     */
    private void updatePreview() {
        if (previewView == null)
            return;

        updateLabels();
        previewView.setBackgroundColor(Color.argb(alphaSeekBar.getProgress(), redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress()));
        previewView.invalidate();
    }

    private void updateLabels() {
        alphaLabel.setText(Integer.toString(alphaSeekBar.getProgress()));
        redLabel.setText(Integer.toString(redSeekBar.getProgress()));
        greenLabel.setText(Integer.toString(greenSeekBar.getProgress()));
        blueLabel.setText(Integer.toString(blueSeekBar.getProgress()));
    }

    protected abstract int getColorKey();

    protected abstract Map<Integer, Integer> getDefaultColors();
}
