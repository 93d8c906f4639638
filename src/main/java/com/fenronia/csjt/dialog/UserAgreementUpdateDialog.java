/*
 * Shows a changed user agreement from a ProtocolBean: its content text plus a list of agreement
 * titles, with back and outside touches disabled. Tapping a title fetches the server time and then
 * opens BaseWebActivity on an agreement page built from the H5 site prefix stored in basic info.
 * The agree and disagree buttons only report to the listener set through
 * setOnAgreementUpdateListener, passing the protocol change id on agree; the dialog never
 * dismisses itself.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserAgreementUpdateDialog extends com.flyco.dialog.widget.base.BaseDialog<UserAgreementUpdateDialog> implements View.OnClickListener {
    /**
     * The constructor replaces this default with the caller's bean, which setUiBeforShow reads for
     * the content, the list and the change id.
     */
    private BasicInfo_Bean.RsBean.ProtocolBean protocolBean = new BasicInfo_Bean.RsBean.ProtocolBean();
    private OnAgreementUpdateListener onAgreementUpdateListener;
    private TextView tvContent;
    private RecyclerView rvAgreement;
    /**
     * Replaced by the bean's list in setUiBeforShow; the adapter and the item click use that same
     * list, so click positions match the rows.
     */
    private List<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean> list = new ArrayList<>();


    /**
     * Decides what happens on either button; without a listener the buttons do nothing.
     */
    public interface OnAgreementUpdateListener {
        void close(UserAgreementUpdateDialog dialog);

        void agree(UserAgreementUpdateDialog dialog, int protocolChangeId);
    }

    /**
     * The bean must not be null, since setUiBeforShow calls its getters directly.
     */
    public UserAgreementUpdateDialog(Context context, BasicInfo_Bean.RsBean.ProtocolBean protocolBean) {
        super(context);
        this.protocolBean = protocolBean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_user_agreement_update, null);
        tvContent = inflate.findViewById(R.id.tv_content);
        rvAgreement = inflate.findViewById(R.id.rv_agreement);
        TextView btnAgree = inflate.findViewById(R.id.btn_agree);
        TextView btnNoAgree = inflate.findViewById(R.id.btn_no_agree);
        btnAgree.setOnClickListener(this);
        btnNoAgree.setOnClickListener(this);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        String content = protocolBean.getContent();
        tvContent.setText(content);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAgreement.setLayoutManager(layoutManager);
        rvAgreement.setHasFixedSize(true);
        rvAgreement.setNestedScrollingEnabled(false);

        list = protocolBean.getProtocolNewsList();
        AgreementAdapter adapter = new AgreementAdapter(list);
        rvAgreement.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean newsListBean = list.get(position);
                getServiceTime(newsListBean.getTitle(), newsListBean.getId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_no_agree:
                if (onAgreementUpdateListener != null) {
                    onAgreementUpdateListener.close(this);
                }
                break;
            case R.id.btn_agree:
                if (onAgreementUpdateListener != null) {
                    // Passes this dialog and the bean's change id to the listener.
                    onAgreementUpdateListener.agree(this, protocolBean.getProtocolChangeId());
                }
                break;

            default:
                break;
        }
    }

    /**
     * May be set before or after showing, because it is read only when a button is clicked.
     */
    public void setOnAgreementUpdateListener(OnAgreementUpdateListener onAgreementUpdateListener) {
        this.onAgreementUpdateListener = onAgreementUpdateListener;
    }

    /**
     * Plain wrapper around show().
     */
    public void onShowDialog() {
        show();
    }

    /**
     * Binds each item's title to tv_text in item_agreement; item taps are handled in
     * setUiBeforShow.
     */
    public class AgreementAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean, CustomerViewHold> {

        public AgreementAdapter(List<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean> data) {
            super(R.layout.item_agreement, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean item) {
            helper.setText(R.id.tv_text, item.getTitle());
        }

    }

    /**
     * 获取服务器时间戳，并传给下一页
     */
    private void getServiceTime(String title, int id) {
        // The server time is fetched again on every tap, and the page opens only from the success
        // callback.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String info) {
                // A body without rs leaves the time stamp null, and the page still opens.
                GetServiceTime_Bean timeBean = new Gson().fromJson(info, GetServiceTime_Bean.class);
                String unixServiceTimeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;

                //客户端需要从基础数据获取h5的地址 同一跳转至产品协议地址
                String strInfo = AppUtils.getBasicInfo(mContext);
                BasicInfo_Bean basicInfo = new Gson().fromJson(strInfo, BasicInfo_Bean.class);

                // Stays empty when basic info or its config is missing, which gives a relative
                // path; e.g. id 7 then yields /Account/Agreement?id=7&type=app.
                String env = "";
                if (basicInfo != null &&
                        basicInfo.getRs() != null &&
                        basicInfo.getRs().getBdConfig() != null) {
                    env = basicInfo.getRs().getBdConfig().getH5SiteUrl();//环境地址的前缀
                }
                // url and suffix carry the same string, and the time stamp may be null.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", env + "/Account/Agreement?id=" + id + "&type=app")
                        .putExtra("suffix", env + "/Account/Agreement?id=" + id + "&type=app")
                        .putExtra("serviceTimeStamp", unixServiceTimeStamp));
            }

            // On error nothing opens and no message is shown, so the tap seems to do nothing.
            @Override
            public void dataError(String msg) {
            }

            // The same holds for a flag-0 response: the page isn't opened.
            @Override
            public void dataSucceedFlag0(String res) {
            }
        });
    }
}
