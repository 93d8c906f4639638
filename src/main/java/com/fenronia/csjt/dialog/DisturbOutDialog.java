/*
 * Bottom sheet for choosing a phone do-not-disturb mode from three check boxes and reporting the
 * choice as a code through onCheckListener. onCreateView binds the views, setUiBeforShow wires the
 * row taps, the exclusion rules between boxes and the confirm button, and setData pre-checks boxes
 * from a saved setting. The first box excludes the other two, while the second and third may be
 * checked together. Saved setting values 0 to 3 correspond to reported codes 1 to 4, so a setting
 * read by setData and confirmed unchanged comes out one higher.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * 电话免打扰
 */
public class DisturbOutDialog extends BottomBaseDialog<DisturbOutDialog> {


    /**
     * These are bound only in onCreateView, and setUiBeforShow and setData dereference them, so
     * both rely on the view having been created first.
     */
    CheckBox checkbox1;
    CheckBox checkbox2;
    CheckBox checkbox3;
    LinearLayout layout_one;
    LinearLayout layout_two;
    LinearLayout layout_three;
    TextView tv_check;

    public void setmOnCheckListener(onCheckListener mOnCheckListener) {
        this.mOnCheckListener = mOnCheckListener;
    }

    /**
     * Receives the selected code on confirm; when it is null, confirm just dismisses without
     * checking that anything is selected.
     */
    public onCheckListener mOnCheckListener;

    public DisturbOutDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_disturb, null);
        checkbox1 = view.findViewById(R.id.checkbox1);
        checkbox2 = view.findViewById(R.id.checkbox2);
        checkbox3 = view.findViewById(R.id.checkbox3);
        layout_one = view.findViewById(R.id.layout_one);
        layout_two = view.findViewById(R.id.layout_two);
        layout_three = view.findViewById(R.id.layout_three);
        tv_check = view.findViewById(R.id.tv_check);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Tapping a row only ever checks its box, never unchecks it; the change listeners below
        // then clear the conflicting boxes.
        layout_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox1.setChecked(true);
            }
        });
        layout_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox2.setChecked(true);
            }
        });
        layout_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox3.setChecked(true);
            }
        });
        // Checking the first box clears both others, so it is always chosen alone.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkbox2.setChecked(false);
                    checkbox3.setChecked(false);
                }
            }
        });
        // The second and third boxes each clear only the first, which lets them stay checked
        // together.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkbox1.setChecked(false);
                }
            }
        });
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkbox1.setChecked(false);
                }
            }
        });
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckListener != null){
                    // With nothing checked a toast is shown, and the early return skips dismiss so
                    // the dialog stays open.
                    if (!checkbox1.isChecked()&&!checkbox2.isChecked()&&!checkbox3.isChecked()){
                        ToastUtils.showBottomToast("请选择电话免打扰");
                        return;
                    }else if (checkbox1.isChecked()){
                        mOnCheckListener.onCheck(1);
                    }else if (checkbox2.isChecked()&&checkbox3.isChecked()){
                        mOnCheckListener.onCheck(4);
                    }else if (checkbox2.isChecked()){
                        mOnCheckListener.onCheck(2);
                    }else if (checkbox3.isChecked()){
                        mOnCheckListener.onCheck(3);
                    }
                }
                dismiss();
            }
        });
    }

    public interface onCheckListener{
        void onCheck(int way);
    }

    /**
     * Maps the saved telSetting onto the boxes: 0 checks the first, 1 the second, 2 the third, and
     * 3 both the second and third. Any other value, or a null bean, leaves the boxes as they are;
     * this method only sets checks and clears none.
     */
    public void setData(PrivacyDetBean.RsBean data){
        if (data!=null){
            switch (data.getTelSetting()){
                case 0:
                    checkbox1.setChecked(true);
                    break;
                case 1:
                    checkbox2.setChecked(true);
                    break;
                case 2:
                    checkbox3.setChecked(true);
                    break;
                case 3:
                    checkbox2.setChecked(true);
                    checkbox3.setChecked(true);
                    break;
            }
        }
    }


}
