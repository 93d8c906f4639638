/*
 * Fills a home feed list whose rows are either demand items or job postings, using one inflated
 * layout that holds both sections. getView reuses a row's cached view holder and, by infoType,
 * shows one section and hides the other. It then writes every field of that section so a reused
 * row shows nothing left over from the item it last showed. Keywords for job rows are limited to
 * three and rebuilt as styled tags in a fluid layout by showKeyWords. setData swaps the list, and
 * the list's size drives getCount.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeDemandList_Adapter extends BaseAdapter {

    Context context;
    /**
     * Swapped by setData without notifying the list; the caller must call notifyDataSetChanged for
     * the change to appear.
     */
    List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList;

    public HomeDemandList_Adapter(final Context context, List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList) {
        this.context = context;
        this.demandInfoList = demandInfoList;
    }

    @Override
    public int getCount() {
        return demandInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers needing the data must read it from
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches every child view of a row once, so reused rows skip the findViewById lookups.
     */
    class Hold {
        TextView tvTitle;
        TextView tvDetail;
        TextView tvDesignType;
        TextView tvBudgetMoney;
        TextView tvEndDate;
        TextView tvStatus;
        ImageView image;
        LinearLayout mLayoutDemand;

        LinearLayout mLayoutZp; //招聘部分
        TextView mTvJopName;
        TextView mTvSalar;
        TextView mTvWorkCity;
        TextView mTvWorkExp;
        TextView mTvEdu;
        TextView mTvApplyState;
        FluidLayout fluidLayout;
        ImageView mIvAvatar;
        TextView mTvCompanyName;
        TextView mTvtProperty;
        TextView mTvScale;
        TextView mTvDiv;
        LinearLayout mLayoutCompanyOther;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Hold hold;
        // A row is inflated only when none is offered for reuse; its holder is stored as the tag
        // and read back on later binds.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_mydemand2, null);
            hold.mLayoutDemand = convertView.findViewById(R.id.layout_demand);
            hold.tvTitle = convertView.findViewById(R.id.tv_demand_title);
            hold.tvDetail = convertView.findViewById(R.id.tv_content);
            hold.tvDesignType = convertView.findViewById(R.id.tv_design_type);
            hold.tvBudgetMoney = convertView.findViewById(R.id.tv_budget_money);
            hold.tvEndDate = convertView.findViewById(R.id.tv_end_date);
            hold.tvStatus = convertView.findViewById(R.id.tv_status);
            hold.image = convertView.findViewById(R.id.image);

            hold.mLayoutZp = convertView.findViewById(R.id.layout_zp);
            hold.mTvJopName = convertView.findViewById(R.id.tv_job_name);
            hold.mTvSalar = convertView.findViewById(R.id.tv_salary);
            hold.mTvWorkCity = convertView.findViewById(R.id.tv_work_city);
            hold.mTvWorkExp = convertView.findViewById(R.id.tv_work_exp);
            hold.mTvEdu = convertView.findViewById(R.id.tv_work_edu);
            hold.mTvApplyState = convertView.findViewById(R.id.tv_is_apply);
            hold.fluidLayout = convertView.findViewById(R.id.flow);

            hold.mIvAvatar = convertView.findViewById(R.id.iv_avatar);
            hold.mTvCompanyName = convertView.findViewById(R.id.tv_comp_name);
            hold.mTvtProperty = convertView.findViewById(R.id.tv_property);
            hold.mTvScale = convertView.findViewById(R.id.tv_scale);
            hold.mTvDiv = convertView.findViewById(R.id.tv_div);
            hold.mLayoutCompanyOther = convertView.findViewById(R.id.layout_company_other);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }

        HomeData_bean.RsBean.NewDemandInfoBean demandInfoBean = demandInfoList.get(position);
        // Only infoType 1 is a demand item; any other value, including 0, is shown as a job
        // posting.
        if (demandInfoBean.getInfoType() == 1) {
            hold.mLayoutDemand.setVisibility(View.VISIBLE);
            hold.mLayoutZp.setVisibility(View.GONE);
            hold.tvTitle.setText(demandInfoBean.getTaskTitle());
            hold.tvDetail.setText(demandInfoBean.getTaskDetailLong());
            hold.tvDesignType.setText(demandInfoBean.getTaskDesignType());
            hold.tvBudgetMoney.setText(demandInfoBean.getTaskBudget());
            // End time 0 means no deadline. Otherwise the value is seconds, turned into
            // milliseconds with a long multiply so it cannot overflow int, e.g. 3,000,000 s
            // becomes 3,000,000,000 ms, above the int limit of 2,147,483,647.
            if (demandInfoBean.getTaskEndTime() == 0) {
                hold.tvEndDate.setText("长期有效");
            } else {
                String datet = DateUtil.getDateTo3String(demandInfoBean.getTaskEndTime() * 1000L);
                hold.tvEndDate.setText(datet + "截止报名");
            }
            String url = demandInfoBean.getImg();
            // A null or empty image url hides the image, so a reused row does not keep another
            // item's picture.
            if (TextUtils.isEmpty(url)) {
                hold.image.setVisibility(View.GONE);
            } else {
                hold.image.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(url)
                        .dontAnimate()
                        .into(hold.image);

            }

            int taskStatus = demandInfoBean.getTaskStatus();
            // Statuses 2, 4 and 5 always show the ended label, whatever the enrol and appeal flags
            // say.
            if (taskStatus == 2 || taskStatus == 4 || taskStatus == 5) {
                hold.tvStatus.setText("已结束");
                hold.tvStatus.setVisibility(View.VISIBLE);
            } else {
                // isEnrol is checked before isAppeal, so when both are true the enrol label is
                // shown.
                if (demandInfoBean.isEnrol()) {
                    hold.tvStatus.setText("已截止");
                    hold.tvStatus.setVisibility(View.VISIBLE);
                } else if (demandInfoBean.isAppeal()) {
                    hold.tvStatus.setText("已报名");
                    hold.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    hold.tvStatus.setVisibility(View.GONE);
                }
            }
        } else {
            hold.mLayoutZp.setVisibility(View.VISIBLE);
            hold.mLayoutDemand.setVisibility(View.GONE);
            // Empty job fields clear the text, so a recycled row does not keep the text from an
            // earlier item.
            if (!TextUtils.isEmpty(demandInfoBean.getPostName())) {
                hold.mTvJopName.setText(demandInfoBean.getPostName());
            } else {
                hold.mTvJopName.setText("");
            }
            if (!TextUtils.isEmpty(demandInfoBean.getSalaryRange())) {
                hold.mTvSalar.setText(demandInfoBean.getSalaryRange());
            } else {
                hold.mTvSalar.setText("");
            }
            if (!TextUtils.isEmpty(demandInfoBean.getWorkArea())) {
                hold.mTvWorkCity.setText(demandInfoBean.getWorkArea());
            } else {
                hold.mTvWorkCity.setText("");
            }
            if (!TextUtils.isEmpty(demandInfoBean.getWorkExperience())) {
                hold.mTvWorkExp.setText(demandInfoBean.getWorkExperience());
            } else {
                hold.mTvWorkExp.setText("");
            }
            if (!TextUtils.isEmpty(demandInfoBean.getEducation())) {
                hold.mTvEdu.setText(demandInfoBean.getEducation());
            } else {
                hold.mTvEdu.setText("");
            }

            if (demandInfoBean.isApply()) {
                hold.mTvApplyState.setVisibility(View.VISIBLE);
            } else {
                hold.mTvApplyState.setVisibility(View.GONE);
            }

            // A null or empty logo shows the default image; otherwise the logo is loaded with
            // corners rounded by 10.
            if (demandInfoBean.getLogo() == null || demandInfoBean.getLogo().equals("")) {
                hold.mIvAvatar.setImageResource(R.mipmap.ic_qy_default);
            } else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(demandInfoBean.getLogo(), hold.mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
            }
            if (!TextUtils.isEmpty(demandInfoBean.getCompany())) {
                hold.mTvCompanyName.setText(demandInfoBean.getCompany());
            } else {
                hold.mTvCompanyName.setText("");
            }
            // The divider shows only when both type and scale are present. When either is missing
            // the divider and the whole company block are hidden first, and the block is shown
            // again below if one value exists, e.g. type "A" with no scale hides the divider but
            // keeps the block with "A".
            if (!TextUtils.isEmpty(demandInfoBean.getCompanyType()) && !TextUtils.isEmpty(demandInfoBean.getCompanyScale())) {
                hold.mTvDiv.setVisibility(View.VISIBLE);
            } else {
                hold.mTvDiv.setVisibility(View.GONE);
                hold.mLayoutCompanyOther.setVisibility(View.GONE);
            }
            // This runs after the divider check, so a present type always makes the company block
            // visible again.
            if (!TextUtils.isEmpty(demandInfoBean.getCompanyType())) {
                hold.mTvtProperty.setText(demandInfoBean.getCompanyType());
                hold.mLayoutCompanyOther.setVisibility(View.VISIBLE);
            } else {
                hold.mTvtProperty.setText("");
            }
            if (!TextUtils.isEmpty(demandInfoBean.getCompanyScale())) {
                hold.mTvScale.setText(demandInfoBean.getCompanyScale());
                hold.mLayoutCompanyOther.setVisibility(View.VISIBLE);
            } else {
                hold.mTvScale.setText("");
            }
            // More than three keywords are cut to the first three, e.g. five keywords show only
            // the first three; subList is a view over the bean's list, not a copy.
            List<String> keyWord = demandInfoBean.getKeywords();
            if (keyWord != null && keyWord.size() > 3)
                keyWord = keyWord.subList(0, 3);
            showKeyWords(hold.fluidLayout, keyWord);
        }
        return convertView;
    }

    public void setData(List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList) {
        this.demandInfoList = demandInfoList;
    }

    /**
     * 添加关键词
     */
    private void showKeyWords(FluidLayout fluidLayout, List<String> kwList) {
        // Old tags are removed first so a reused row does not pile up tags; a null list leaves the
        // layout empty.
        fluidLayout.removeAllViews();
        if (kwList == null) {
            return;
        }
        for (int i = 0; i < kwList.size(); i++) {
            TextView textView = new TextView(fluidLayout.getContext());
            // A null or empty keyword still adds a styled but blank tag, so the tag count always
            // matches the list size.
            if (kwList.get(i) != null && !kwList.get(i).equals("")) {
                textView.setText(kwList.get(i));
            }
            // A single float argument sets the size in sp, so tags scale with the user's font
            // setting.
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_corners_gray_line);
            textView.setTextColor(Color.parseColor("#737373"));

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, so the spacing between tags differs with screen
            // density.
            params.setMargins(3, 5, 10, 5);
            fluidLayout.addView(textView, params);
        }
    }

}
