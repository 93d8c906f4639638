/*
 * Binds each training-experience entry of a DesignerInstBean into an item_designer_ed row showing
 * name, date range, subject and certificate, with a grey dot between subject and certificate.
 * Every view is written on every bind, with "" when a value is empty, so a recycled row never
 * keeps text from a previous item.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstTrainAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.TrainExpBean, CustomerViewHold> {

    public DesignerInstTrainAdapter(List<DesignerInstBean.RsBean.TrainExpBean> data) {
        super(R.layout.item_designer_ed, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.TrainExpBean item) {
        if (!TextUtils.isEmpty(item.getTrainName()))
            helper.setText(R.id.tv_unvi, item.getTrainName());
        else
            helper.setText(R.id.tv_unvi, "");

        // The date text depends on which ends exist: begin "A" and end "B" give "A - B"; if only
        // one is present it is shown alone; if neither is present the date is blank.
        // Whitespace-only values count as present, since TextUtils.isEmpty does not trim.
        if (!TextUtils.isEmpty(item.getTrainBtime()) && !TextUtils.isEmpty(item.getTrainEtime())) {
            helper.setText(R.id.tv_date, item.getTrainBtime() + " - " + item.getTrainEtime());
        } else if (TextUtils.isEmpty(item.getTrainBtime()) && !TextUtils.isEmpty(item.getTrainEtime())) {
            helper.setText(R.id.tv_date, item.getTrainEtime());
        } else if (!TextUtils.isEmpty(item.getTrainBtime()) && TextUtils.isEmpty(item.getTrainEtime())) {
            helper.setText(R.id.tv_date, item.getTrainBtime());
        } else {
            helper.setText(R.id.tv_date, "");
        }
        // The separator dot appears only when both subject and certificate are non-empty.
        // getCertificate() is trimmed only when it is not null.
        if (!TextUtils.isEmpty(item.getTrainSubject()) && item.getCertificate() != null
                && !TextUtils.isEmpty(item.getCertificate().trim())) {
            helper.setVisiable(R.id.imv_gray_point, true);
        } else
            helper.setVisiable(R.id.imv_gray_point, false);

        if (!TextUtils.isEmpty(item.getTrainSubject()))
            helper.setText(R.id.tv_zy, item.getTrainSubject());
        else
            helper.setText(R.id.tv_zy, "");

        // A whitespace-only certificate counts as empty here, which matches the dot check above. A
        // non-blank certificate is shown untrimmed.
        if (item.getCertificate() != null && !TextUtils.isEmpty(item.getCertificate().trim()))
            helper.setText(R.id.tv_edu, item.getCertificate());
        else
            helper.setText(R.id.tv_edu, "");
    }
}
