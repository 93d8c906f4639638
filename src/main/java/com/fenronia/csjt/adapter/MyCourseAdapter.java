/*
 * Binds each course record into an item_my_course row. It loads the cover image through the
 * application-wide image loader and its display options, sets the title, and turns the study
 * status into one of three labels.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.RsBean, CustomerViewHold> {


    public MyCourseAdapter(List<MyCourseBean.RsBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, MyCourseBean.RsBean item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);

        //加载图片
        SampleApplicationLike.getApplicationLike().getImagerLoader()
                .displayImage(item.getLessonImg(),iv_photo, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getLessonTitle());

        TextView tvStatus = helper.getView(R.id.tv_status);

        // Only statuses 0, 1 and 2 set text. Any other value leaves the status view showing the
        // text of the record the recycled row held before.
        switch (item.getStudyStatus()){
            case 0:
                tvStatus.setText("未学习");
                break;
            case 1:
                tvStatus.setText("学习中");
                break;
            case 2:
                tvStatus.setText("学习完");
                break;
        }

    }
}
