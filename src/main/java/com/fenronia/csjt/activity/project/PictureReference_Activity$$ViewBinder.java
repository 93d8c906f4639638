/*
 * Finds the ViewPager and counter TextView of PictureReference_Activity by resource id, casts them
 * to their field types and stores them on the target. findRequiredView fails when either id is
 * absent from the layout. Unbind sets both fields back to null.
 */
package com.fenronia.csjt.activity.project;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class PictureReference_Activity$$ViewBinder<T extends PictureReference_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_picture, "field 'vpPicture'");
        target.vpPicture = finder.castView(view, R.id.vp_picture, "field 'vpPicture'");
        view = finder.findRequiredView(source, R.id.tv_table, "field 'tvTable'");
        target.tvTable = finder.castView(view, R.id.tv_table, "field 'tvTable'");
    }

    @Override
    public void unbind(T target) {
        target.vpPicture = null;
        target.tvTable = null;
    }
}
