/*
 * Binds the fragment's recycler field to the view with id recycler found in the given source, and
 * sets that field back to null on unbind.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class CurriOutLine_Item_Fragment$$ViewBinder<T extends CurriOutLine_Item_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
  }
}
