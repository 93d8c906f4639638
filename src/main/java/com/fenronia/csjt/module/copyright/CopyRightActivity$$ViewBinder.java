package com.fenronia.csjt.module.copyright;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CopyRightActivity$$ViewBinder<T extends com.fenronia.csjt.module.copyright.CopyRightActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field if the layout lacks that id, so
    // each id here must exist in the layout the activity inflates; castView does the same if the
    // view is not of the field's type.
    target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.mRvGallery = finder.castView((View) finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'"), R.id.rv_gallery, "field 'mRvGallery'");
    target.mTvDesignerName = finder.castView((View) finder.findRequiredView(source, R.id.tv_designerName, "field 'mTvDesignerName'"), R.id.tv_designerName, "field 'mTvDesignerName'");
    target.mTvDesignerName2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_designerName2, "field 'mTvDesignerName2'"), R.id.tv_designerName2, "field 'mTvDesignerName2'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'"), R.id.tv_code, "field 'mTvCode'");
    target.mEtContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'"), R.id.et_content, "field 'mEtContent'");
    target.mEtName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mEtMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobie, "field 'mEtMobile'"), R.id.et_mobie, "field 'mEtMobile'");
    target.mEtEmail = finder.castView((View) finder.findRequiredView(source, R.id.et_eamil, "field 'mEtEmail'"), R.id.et_eamil, "field 'mEtEmail'");
    View view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap does not run onClickView twice in the same frame.
    view = finder.findRequiredView(source, R.id.btn_t, "method 'onClickView'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field assigned in bind, in the same order, so the views can be released with the
    // activity.
    target.tvTiitleText = null;
    target.mRvGallery = null;
    target.mTvDesignerName = null;
    target.mTvDesignerName2 = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mEtContent = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtEmail = null;
  }
}
