/*
 * Copies view references from an inflated layout into the fields of a ProjectDetail_Activity, and
 * clears them again. bind looks up each of the activity's twenty-one bound views by resource id
 * and assigns it to the matching field. unbind sets those same fields back to null. The field list
 * here must match the @Bind-annotated fields in ProjectDetail_Activity one for one, because each
 * assignment writes directly into the target's package-private fields.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

/**
 * The type parameter lets one binder serve ProjectDetail_Activity or any subclass of it, with
 * target typed so that the field assignments compile without explicit casts.
 */
public class ProjectDetail_Activity$$ViewBinder<T extends ProjectDetail_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object whose view hierarchy is searched, and finder supplies the search. Each
     * pair of calls first finds the view, then casts it to the type of the field being assigned.
     * The lookup fails with an exception that quotes the string description if the id is absent.
     * Because every lookup is required, a layout missing any one of these ids stops binding at
     * that point, and the fields after it stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch slot; its value only matters between one find and the cast that
        // follows it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'");
        target.llNodecompose = finder.castView(view, R.id.ll_nodecompose, "field 'llNodecompose'");
        view = finder.findRequiredView(source, R.id.ll_stage, "field 'llStage'");
        target.llStage = finder.castView(view, R.id.ll_stage, "field 'llStage'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
        target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'");
        target.tvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'tvDesignerName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
        target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = finder.findRequiredView(source, R.id.tv_inspected, "field 'tvInspected'");
        target.tvInspected = finder.castView(view, R.id.tv_inspected, "field 'tvInspected'");
        view = finder.findRequiredView(source, R.id.tv_pCode, "field 'tvPCode'");
        target.tvPCode = finder.castView(view, R.id.tv_pCode, "field 'tvPCode'");
        view = finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
        target.ivDesignerAvatar = finder.castView(view, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
        view = finder.findRequiredView(source, R.id.tv_stutas, "field 'tvStutas'");
        target.tvStutas = finder.castView(view, R.id.tv_stutas, "field 'tvStutas'");
        // llParent is bound last. The activity wraps it in its loading helper, so it must be bound
        // before that helper is created.
        view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
        target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    }

    /**
     * Drops every reference set in bind, so the activity no longer holds views from a layout that
     * is being torn down. After this call, any use of these fields sees null.
     */
    @Override public void unbind(T target) {
        target.ivRight = null;
        target.tvTiitleText = null;
        target.llNodecompose = null;
        target.llStage = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvCompanyName = null;
        target.tvDesc = null;
        target.tvDesignerName = null;
        target.tvPrice = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDayNum = null;
        target.tvContent = null;
        target.tvCount = null;
        target.tvUnit = null;
        target.tvInspected = null;
        target.tvPCode = null;
        target.ivDesignerAvatar = null;
        target.tvStutas = null;
        target.llParent = null;
    }
}
