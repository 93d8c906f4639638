/*
 * Binds the case detail activity's layout views to its fields through ButterKnife, and routes taps
 * on three views to its single onClickView handler. bind finds each id in source with
 * findRequiredView, which throws when the view is absent, casts it to the field's type and stores
 * it. unbind later nulls the same fields so the activity holds no view references.
 */
package com.fenronia.csjt.module.cases;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class CasesDetActivity$$ViewBinder<T extends CasesDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.mivRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mivRight'"), R.id.iv_right, "field 'mivRight'");
    target.mTabLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.commontab, "field 'mTabLayout'"), R.id.commontab, "field 'mTabLayout'");
    target.mRvView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRvView'"), R.id.recycler_view, "field 'mRvView'");
    // One local is reused for each clickable view, so the found view both fills its field and
    // receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan' and method 'onClickView'");
    target.mTvZan = (TextView) finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    // The debouncing listener lets through one click and drops repeats until the main thread has
    // run again, so a quick double tap reaches onClickView once; all three listeners share that
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClickView'");
    target.mTvCollection = (TextView) finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mLayoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'"), R.id.layout_content, "field 'mLayoutContent'");
    target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top_avatar, "field 'mIvAvatar'"), R.id.iv_top_avatar, "field 'mIvAvatar'");
    target.mTvDesignerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_name, "field 'mTvDesignerName'"), R.id.tv_top_name, "field 'mTvDesignerName'");
    // layout_yao has no field and is bound only for its click, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.layout_yao, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mivRight = null;
    target.mTabLayout = null;
    target.mRvView = null;
    target.mTvZan = null;
    target.mTvCollection = null;
    target.mLayoutContent = null;
    target.mIvAvatar = null;
    target.mTvDesignerName = null;
  }
}
