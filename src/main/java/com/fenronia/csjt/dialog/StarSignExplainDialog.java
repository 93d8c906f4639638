/*
 * Shows an explanation layout with a bounce entrance and a BounceTopRightOut exit, closable by
 * back, an outside touch or the close icon. This class skips both showing and closing unless the
 * context is an Activity that isn't finishing.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;

//星标标签说明
public class StarSignExplainDialog extends com.flyco.dialog.widget.base.BaseDialog<StarSignExplainDialog> implements View.OnClickListener {
    /**
     * A private copy of the constructor's context, read by the Activity checks in showDialog and
     * onClick.
     */
    private Context mContext;

    public StarSignExplainDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_star_sign_explain, null);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A plain Context, a null one, or a finishing Activity makes this call do nothing.
     */
    public void showDialog() {
        if (mContext != null
                && (mContext instanceof Activity)
                && !((Activity) mContext).isFinishing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                if (mContext != null
                        && (mContext instanceof Activity)
                        && !((Activity) mContext).isFinishing()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }
}
