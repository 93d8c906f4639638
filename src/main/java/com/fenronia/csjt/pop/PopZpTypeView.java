/*
 * Shows a dropdown filter with a salary range slider and two four-column grids, one for education
 * and one for work experience. Slider changes and grid taps write into salaryMin, salaryMax, eduId
 * and workExpId. The enter button passes those four values to the callback, and reset sets them
 * back to 0. Each grid adapter keeps a single highlighted position and redraws every cell when it
 * changes. Attaching and detaching the content view report show and dismiss.
 */
package com.fenronia.csjt.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

public class PopZpTypeView extends PopupWindow implements View.OnAttachStateChangeListener {

    private RecyclerView mRvEdu;
    private RecyclerView mRvExperience;
    private List<BottomItemBean> mEduData = new ArrayList<>();
    private List<BottomItemBean> mExperienceData = new ArrayList<>();
    private EduAdapter eduAdapter;
    private ExperienceAdapter experienceAdapter;
    /**
     * Written only by the slider listener and by reset, so both stay 0 until the listener first
     * fires.
     */
    private int salaryMin;
    private int salaryMax;
    private TextView tvSalary;
    private RangeSeekBar rangeSeekBar;
    /**
     * Ids of the tapped education and experience items. They stay 0 until a tap, even though each
     * grid highlights its first cell from the start.
     */
    private int eduId;
    private int workExpId;
    public Callback mCallback;
    @SuppressLint("InflateParams")
    public PopZpTypeView(Context ctx, Callback callback) {
        super(LayoutInflater.from(ctx).inflate(R.layout.pop_zp_type, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCallback = callback;
        setAnimationStyle(R.style.popup_anim_style_alpha);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        View view = getContentView();
        mRvEdu = view.findViewById(R.id.rv_edu);
        mRvExperience = view.findViewById(R.id.rv_experience);
        tvSalary = view.findViewById(R.id.tv_salary);
        rangeSeekBar = view.findViewById(R.id.seekbar);
        // Set before the listener is registered, so this initial range never reaches the listener
        // and the salary fields keep their default 0.
        rangeSeekBar.setValue(1,100);
        rangeSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override public void onRangeChanged(RangeSeekBar view, float min, float max, boolean
                    isFromUser) {
                // Values are truncated to whole k, so 12.7 shows as 12. The full range from 0 to
                // 100 is shown as unlimited instead.
                tvSalary.setText("（"+(int)min+" k - "+(int)max+"k）");
                salaryMin = (int) min;
                salaryMax = (int) max;
                if(salaryMin == 0 && salaryMax == 100){
                    tvSalary.setText("(不限)");
                }
            }
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are zeroed after setValue, so any values the listener writes during
                // this call end up as 0.
                rangeSeekBar.setValue(1, 100);
                tvSalary.setText("(不限)");
                // -1 matches no adapter position, so no cell stays highlighted.
                eduAdapter.noty(-1);
                experienceAdapter.noty(-1);
                salaryMin = salaryMax = 0;
                eduId = workExpId = 0;

            }
        });
        view.findViewById(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap does nothing and the popup stays open.
                if(mCallback != null) {
                    mCallback.setResult(salaryMin,salaryMax,eduId,workExpId);
                    dismiss();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        view.addOnAttachStateChangeListener(this);

        // Both lists come from CommonUtil, and each grid shows four cells per row.
        mEduData = CommonUtil.getEdu(true);
        mExperienceData = CommonUtil.getExperience(true);
        mRvEdu.setLayoutManager(new GridLayoutManager(ctx, 4));
        eduAdapter = new EduAdapter(mEduData);
        mRvEdu.setAdapter(eduAdapter);

        mRvExperience.setLayoutManager(new GridLayoutManager(ctx,4));
        experienceAdapter = new ExperienceAdapter(mExperienceData);
        mRvExperience.setAdapter(experienceAdapter);


        eduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                eduAdapter.noty(position);
                BottomItemBean itemBean = eduAdapter.getItem(position);
                // Stores the id of the tapped item, not its position.
                eduId = itemBean.getId();
            }
        });

        experienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                experienceAdapter.noty(position);
                BottomItemBean itemBean = experienceAdapter.getItem(position);
                workExpId = itemBean.getId();
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (mCallback != null)
            mCallback.onShow();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (mCallback != null)
            mCallback.onDismiss();
    }


    public class ExperienceAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        /**
         * Position of the highlighted cell. It starts at 0, so the first cell is highlighted until
         * a tap or a reset.
         */
        private int currentPosition = 0;
        public ExperienceAdapter( List<BottomItemBean> data) {
            super(R.layout.item_type,data);
        }
        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            // Compares the holder's adapter position with currentPosition, so at most one cell
            // matches at a time.
            if(currentPosition == helper.getAdapterPosition()){
                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            }else{
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());
        }

        /**
         * Redraws every cell because both the old and the new highlighted cells change.
         */
        public void noty (int pos){
             currentPosition = pos;
            notifyDataSetChanged();
        }
    }

    public class EduAdapter extends BaseQuickAdapter<BottomItemBean, CustomerViewHold> {
        private int currentPosition = 0;
        public EduAdapter ( List<BottomItemBean> data) {
            super(R.layout.item_type,data);

        }
        @Override
        protected void convert(CustomerViewHold helper, BottomItemBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            // Same single-highlight rule as the experience grid: a cell is highlighted only when
            // its adapter position equals currentPosition.
            if(currentPosition == helper.getAdapterPosition()){
                textView.setBackgroundResource(R.drawable.gv_bg_pressed);
                textView.setTextColor(Color.parseColor("#00B062"));
            }else{
                textView.setBackgroundResource(R.drawable.gv_bg_normal);
                textView.setTextColor(Color.parseColor("#737373"));
            }
            textView.setText(item.getKey());
        }

        public void noty (int pos){
            currentPosition = pos;
            notifyDataSetChanged();
        }
    }

    public interface Callback {
        void onShow();

        void onDismiss();

        /**
         * Receives the salary bounds in k (both 0 until the slider reports or after reset) and the
         * chosen education and experience ids.
         */
        void setResult(int salaryMin, int salaryMax, int eduId, int workExpId);
    }
}
