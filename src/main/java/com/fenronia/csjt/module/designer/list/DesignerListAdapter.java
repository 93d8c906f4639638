/*
 * Binds one designer search result per row. The avatar goes through the application's image loader
 * with a RoundedBitmapDisplayer of 120, text comes from the bean, and badges and optional sections
 * are shown or hidden from its flags and empty checks. A nested list built by
 * ItemServicePriceAdapter shows the designer's service offers. The add-or-send button passes the
 * row's bean to the listener set through setOnTvAddOrSendListener.
 */
package com.fenronia.csjt.module.designer.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class DesignerListAdapter extends BaseQuickAdapter<DesignerSearchList_Bean.RsBean,CustomerViewHold> {

    /**
     * Optional; while it is null, taps on the add-or-send button do nothing.
     */
    private OnTvAddOrSendListener onTvAddOrSendListener;
    public DesignerListAdapter(List<DesignerSearchList_Bean.RsBean> items) {
        super(R.layout.item_designer_list, items);
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for another designer, so each
     * visibility below is set in both branches; dropping an else would let a row keep the previous
     * designer's badges or sections.
     */
    @Override
    protected void convert(CustomerViewHold helper, DesignerSearchList_Bean.RsBean item) {
        ImageView imvAvatar=helper.getView(R.id.iv_avatar);
        // Both branches call displayImage, so a reused image view always receives a new source
        // instead of keeping another designer's photo.
        if (item.getUserImg()!=null&&!item.getUserImg().equals("")){
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getUserImg(), imvAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        }else {
            // default avatar resource
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623943", imvAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        }
        helper.setText(R.id.tv_name, item.getUserNm());

        // Areas over 8 characters are cut to their first 8 plus "...", so a 10-character area
        // shows as 11 characters; a null area takes the else branch and is passed through as is.
        int maxLenth=8;
        if (item.getArea()!=null&&item.getArea().length()>maxLenth){
            helper.setText(R.id.tv_address, item.getArea().substring(0,maxLenth)+"...");
        }else{
            helper.setText(R.id.tv_address, item.getArea());
        }

        helper.setText(R.id.tv_works, ""+item.getCreation());
        helper.setText(R.id.tv_cases, "" + item.getCases());
        helper.setText(R.id.tv_power, ""+item.getStrength());
        helper.setText(R.id.tv_lable1,"v."+ item.getGrade());
        //是否签约
        if(item.isSign()){
            helper.getView(R.id.imv_is_sign).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.imv_is_sign).setVisibility(View.GONE);
        }
        TextView tvLable3= helper.getView(R.id.tv_lable3);
        // Master and foreign badges use an int flag where only 1 shows the badge; any other value
        // hides it.
        if (item.getIsMaster()==1){
            tvLable3.setVisibility(View.VISIBLE);
        }else{
            tvLable3.setVisibility(View.GONE);
        }
        TextView tvLable4= helper.getView(R.id.tv_lable4);
        if (item.getIsForeign()==1){
            tvLable4.setVisibility(View.VISIBLE);
        }else {
            tvLable4.setVisibility(View.GONE);
        }
        TextView tvLable5= helper.getView(R.id.tv_lable5);
        //是否实名认证
        if(item.isEnsure()){
            tvLable5.setVisibility(View.VISIBLE);
        }else {
            tvLable5.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the whole block rather than
        // showing an empty label.
        if(TextUtils.isEmpty(item.getWorkAge())){
            helper.getView(R.id.layout_job).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.layout_job).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_work_state, item.getWorkAge());
        }

        // 定位
        if (TextUtils.isEmpty(item.getProvideService())) {
            // 隐藏定位控件
            helper.setVisiable(R.id.ll_offer_price, false);
            // The text is cleared as well as the container hidden, so a reused row holds no stale
            // service text.
            helper.setText(R.id.tv_offer_price, "");

        } else {
            // 显示定位控件
            helper.setVisiable(R.id.ll_offer_price, true);
            helper.setText(R.id.tv_offer_price, item.getProvideService());
        }

        if (TextUtils.isEmpty(item.getIndustry())) {
            // 隐藏所属行业控件
            helper.setVisiable(R.id.ll_business, false);
            helper.setText(R.id.tv_business, "");

        } else {
            // 显示所属行业控件
            helper.setVisiable(R.id.ll_business, true);
            helper.setText(R.id.tv_business, item.getIndustry());
        }

        LinearLayout layoutServicePrice = helper.getView(R.id.ll_service_price);
        RecyclerView priceRecyclerView = helper.getView(R.id.price_recycler_view);
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        priceRecyclerView.setNestedScrollingEnabled(false);
        List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> priceList=item.getServiceOffers();

        // With no offers only the section is hidden; the inner list keeps whatever adapter an
        // earlier bind gave it, out of sight.
        if (priceList == null || priceList.size() == 0) {
            layoutServicePrice.setVisibility(View.GONE);
        } else {
            layoutServicePrice.setVisibility(View.VISIBLE);
            priceRecyclerView.setEnabled(false);
            priceRecyclerView.setClickable(false);
            priceRecyclerView.setAdapter(new ItemServicePriceAdapter(priceList));
        }


        // A new click listener is set on each bind so it captures this row's bean rather than one
        // from an earlier bind of the same holder.
        helper.getView(R.id.tv_add_or_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTvAddOrSendListener != null) {
                    onTvAddOrSendListener.onAddOrSend(item);
                }
            }
        });
    }

    public void setOnTvAddOrSendListener(OnTvAddOrSendListener onTvAddOrSendListener) {
        this.onTvAddOrSendListener = onTvAddOrSendListener;
    }

    public interface OnTvAddOrSendListener{
        void onAddOrSend(DesignerSearchList_Bean.RsBean rsBean);
    }

    /**
     * Rows of one designer's service-offer list, each showing the offer name, a price line, the
     * remark, and a dashed separator on all but the last row.
     */
    public class ItemServicePriceAdapter extends BaseQuickAdapter<DesignerSearchList_Bean.RsBean.ServiceOfferBean, CustomerViewHold>{
        public ItemServicePriceAdapter(List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> datas) {
            super(R.layout.item_designer_service_price, datas);
        }

        @Override
        protected void convert(CustomerViewHold helper, DesignerSearchList_Bean.RsBean.ServiceOfferBean item) {
            helper.setText(R.id.tv_service_name, item.getKwName());
            // When getMaxPrice() is 0 the line is open-ended: a price printing as 100 with unit 次
            // reads "100元/次  起". Otherwise it is a range, such as "100-300元/次" for a max printing
            // as 300.
            if (item.getMaxPrice() == 0 || TextUtils.isEmpty(item.getMaxPrice() + "")) {
                helper.setText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit() +  "  起");
            } else {
                helper.setText(R.id.tv_price, item.getPrice() + "-" + item.getMaxPrice() + "元/" + item.getUnit());
            }
            helper.setText(R.id.tv_service_remark, item.getRemark());
            // Layout position minus header rows gives the offer's index; with 3 offers and no
            // header, index 2 equals size 3 minus 1, so that row hides the dashed line.
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1) {
                helper.setVisiable(R.id.dashed_line_view, false);
            } else {
                helper.setVisiable(R.id.dashed_line_view, true);
            }
        }
    }
}
