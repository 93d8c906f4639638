/*
 * Dialog showing an interview invitation from the ApplyInfo_Bean.RsBean passed to the constructor:
 * a real name, company, position, time, address, contact and contact phone. All views are filled
 * and wired in onCreateView, so setUiBeforShow has nothing to do. Tapping the phone number offers
 * a call when the text is numeric, and the close icon dismisses the dialog.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.flyco.dialog.widget.base.BaseDialog;

public class InvitationLetterDialog extends BaseDialog<InvitationLetterDialog> {

    private ApplyInfo_Bean.RsBean infoBean;

    public InvitationLetterDialog(Context context, ApplyInfo_Bean.RsBean infoBean) {
        super(context);

        this.infoBean = infoBean;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_invitation_letter, null);
        TextView tvDesignerName = view.findViewById(R.id.tv_designer_name);
        TextView tvCompany = view.findViewById(R.id.tv_company);
        TextView tvJobName = view.findViewById(R.id.tv_job_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvContract = view.findViewById(R.id.tv_contract);
        TextView tvMobile = view.findViewById(R.id.tv_mobile);
        // A null bean leaves every text view with whatever the layout defines.
        if (infoBean != null) {
            tvDesignerName.setText(infoBean.getRealName());
            tvCompany.setText(infoBean.getCompany());
            tvJobName.setText(infoBean.getPosition());
            // The time is scaled by 1000 to milliseconds before formatting. The 1000L makes the
            // product long, so a seconds value above 2147483 cannot overflow the way it would in
            // int arithmetic.
            tvTime.setText(DateUtil.getDateToString(infoBean.getTime() * 1000L));
            tvAddress.setText(infoBean.getInterviewAddress());
            tvContract.setText(infoBean.getContact());
            tvMobile.setText(infoBean.getContactTel());
        }

        tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the displayed text, so it sees the bean's phone number, or the
                // layout default when the bean was null.
                if (CommonUtil.isNumeric(tvMobile.getText().toString())) {
                    CallDialog.showDialg(mContext, "", tvMobile.getText().toString());
                }
            }
        });

        view.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }
}
