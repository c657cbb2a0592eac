/*
 * Preference fragment that, when iconResId is nonzero and fabClickListener is set, overlays a
 * floating action button at the bottom-right of the list. The button sits in its own FrameLayout,
 * and each change in that container's size pads the list's bottom so the last rows can scroll
 * clear of it. The container is removed again in onDestroyView.
 */
package jp.selmelor.h.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.selmelor.util.Dimens;

public abstract class FabPreferenceFragment extends BasePreferenceFragment {

    private FrameLayout fabContainer;

    private int iconResId;
    private View.OnClickListener fabClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override @SuppressLint({"RtlHardcoded", "InlinedApi"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (iconResId == 0 || fabClickListener == null)
            return;

        final View list = view.findViewById(android.R.id.list);
        fabContainer = new FrameLayout(getActivity()) {
            @Override
            protected final void onSizeChanged(final int w, final int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                // Posted rather than applied directly so the padding change runs after the current
                // layout pass; max keeps any larger existing padding, so a 150 px container over
                // 16 px of padding gives 150 px.
                new Handler().post(new Runnable() {
                    @Override
                    public final void run() {
                        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(),
                                Math.max(list.getPaddingBottom(), h));
                    }
                });
            }
        };

        FloatingActionButton fab = new FloatingActionButton(getActivity());
        fab.setImageResource(iconResId);
        fab.setOnClickListener(fabClickListener);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 20 dp margins on all sides keep the button off the screen edges and add to the container
        // height used for the padding.
        int px20 = Dimens.dpToPx(20);
        lp.leftMargin = px20;
        lp.rightMargin = px20;
        lp.topMargin = px20;
        lp.bottomMargin = px20;
        fabContainer.addView(fab, lp);

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // Before API 24 (N) the list's grandparent receives the container; from N on, the
        // list_container view does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ((ViewGroup) ((ViewGroup) list.getParent()).getParent()).addView(fabContainer, frameLayoutParams);
        } else {
            ((ViewGroup) view.findViewById(android.R.id.list_container)).addView(fabContainer, frameLayoutParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Skips removal when no container was ever created, as when onViewCreated returned early.
        if (fabContainer == null)
            return;

        ((ViewGroup) fabContainer.getParent()).removeView(fabContainer);
    }
}
