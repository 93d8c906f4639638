/*
 * Binds the fragment's views and click handlers from its layout. bind looks up each required view
 * by id, casts it to the type of its field and stores it on the target. It also wires eight
 * clickable views so that every tap passes through a debouncing listener into the target's single
 * onClick(View), which tells the views apart by id. unbind later clears the seventeen view fields
 * it filled.
 */
package com.fenronia.csjt.fragment;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

/**
 * Generic over T so it can fill the fragment or any subclass of it. The fields it writes are
 * package-visible on the fragment, which is what lets this class in the same package assign them
 * directly.
 */
public class TabWorks_item_Fragment$$ViewBinder<T extends TabWorks_item_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the found view for each id that needs both a field and a click listener, so the
        // same instance is cast and wired without a second lookup.
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // and castView names the field when the view has the wrong type. The description strings
        // only feed those messages.
        target.tvCategort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'"), R.id.tv_categort, "field 'tvCategort'");
        target.tvSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'"), R.id.tv_select, "field 'tvSelect'");
        target.tvSort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'");
        // The description names both the field and the method because this one view backs
        // mTvHjCase and also receives a click handler.
        view = (View) finder.findRequiredView(source, R.id.tv_hj_hj_case, "field 'mTvHjCase' and method 'onClick'");
        target.mTvHjCase = (TextView) finder.castView(view, R.id.tv_hj_hj_case, "field 'mTvHjCase'");
        // DebouncingOnClickListener ignores repeated taps until its re-enable runs on the main
        // thread, then calls doClick. Every handler in this class forwards to the same
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCategort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'"), R.id.iv_categort, "field 'ivCategort'");
        target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
        target.ivSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'"), R.id.iv_sort, "field 'ivSort'");
        target.ChoiceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'"), R.id.ChoiceLayout, "field 'ChoiceLayout'");
        // viewHood is declared as a plain View, so no cast is needed.
        target.viewHood = (View) finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
        view = (View) finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
        target.ivScrollTop = (ImageView) finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dl = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.dl, "field 'dl'"), R.id.dl, "field 'dl'");
        target.lvSelect = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_select, "field 'lvSelect'"), R.id.lv_select, "field 'lvSelect'");
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
        target.tvReset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tvReset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
        target.llConfirm = (LinearLayout) finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target.rlParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'"), R.id.rl_parent, "field 'rlParent'");
        target.recycler = (HRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        // These four containers have a click handler but no field, so a listener is attached and
        // the found view is not stored.
        view = (View) finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_categort, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_sort, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared. The listeners set in bind stay on the views as they were.
     */
    @Override
    public void unbind(T target) {
        target.tvCategort = null;
        target.tvSelect = null;
        target.tvSort = null;
        target.mTvHjCase = null;
        target.ivCategort = null;
        target.ivSelect = null;
        target.ivSort = null;
        target.ChoiceLayout = null;
        target.viewHood = null;
        target.ivScrollTop = null;
        target.dl = null;
        target.lvSelect = null;
        target.tvReset = null;
        target.llConfirm = null;
        target.tvCount = null;
        target.rlParent = null;
        target.recycler = null;
    }
}
