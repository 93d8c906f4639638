/*
 * Looks up one company by name and hands it back as a shield entry. The search button trims the
 * input, hides the keyboard and calls search, which asks UserRequest.searchContact with the
 * signed-in user's id and the name. A hit is parsed with Gson, kept in company and shown with its
 * name and avatar. A flag-0 reply or an empty one clears company and hides the result. The shield
 * button reads that same company field, asks for confirmation, then posts the entry and closes. So
 * company is the state shared between the search callbacks and the shield button.
 */
package com.fenronia.csjt.module.shield.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.SearchContact_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.ToastUtils;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

/**
 * Finds a company by its name and picks it to be shielded. The pick is posted as EventObject 35
 * with "type" 1, "id" and "name".
 */
public class AddShieldCompanyActivity extends BaseActivity {

    /** EventObject code of a new shield entry. */
    public static final int EVENT_SHIELD_ADDED = 35;

    private EditText etSearch;
    private LinearLayout llResult;
    private ImageView ivAvatar;
    private TextView tvName;
    /**
     * The single search hit. It is null before any search and after a no-result reply, and the
     * shield button does nothing while it is null.
     */
    private SearchContact_Bean.RsBean company;

    @Override
    protected int getView() {
        return R.layout.activity_add_shield_company;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("新增屏蔽企业");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        etSearch = findViewById(R.id.et_search);
        llResult = findViewById(R.id.ll_result);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        // The result row stays hidden until a search finds a company.
        llResult.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                String name = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showBottomToast("请输入企业名称");
                    return;
                }
                // The keyboard is hidden before the request so the result row is not covered.
                KeyBoardUtils.hideKeyboard(AddShieldCompanyActivity.this);
                search(name);
            }
        });
        findViewById(R.id.tv_shield).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (company == null) {
                    // With no hit, the tap is ignored without a message.
                    return;
                }
                BaseDialog.showDialg(context, "屏蔽后对方将无法看到您的信息，确定屏蔽【" + company.getUserName() + "】吗？",
                        "屏蔽", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                // The id is turned into text by concatenation to fit the bundle's
                                // string "id".
                                bundle.putString("id", company.getUserID() + "");
                                bundle.putString("name", company.getUserName());
                                EventBus.getDefault().post(new EventObject(EVENT_SHIELD_ADDED, bundle));
                                // Runs only on confirm. Cancelling keeps the screen and the
                                // current hit.
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void search(String name) {
        // The signed-in user's id goes with the name, taken from UserInfoManager.
        UserRequest.searchContact(context, UserInfoManager.getInstance(context).getUserId(), name, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                SearchContact_Bean bean = new Gson().fromJson(result, SearchContact_Bean.class);
                // A reply without an rs object is treated like no match.
                if (bean == null || bean.getRs() == null) {
                    showNoResult();
                    return;
                }
                // Only the one rs object is used, and it replaces any earlier hit.
                company = bean.getRs();
                llResult.setVisibility(View.VISIBLE);
                tvName.setText(company.getUserName());
                // The avatar goes through the app-wide image loader with a RoundedBitmapDisplayer
                // of 90 for rounded corners.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(company.getImg_url(), ivAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is handled the same as no match.
                showNoResult();
            }

            @Override
            public void dataError(String result) {
                // On a request error, company and the result row are left as they were, so an
                // earlier hit can still be shielded.
                ToastUtils.showBottomToast("搜索失败，请重试");
            }
        });
    }

    private void showNoResult() {
        // Cleared so a stale hit from an earlier search cannot be shielded.
        company = null;
        llResult.setVisibility(View.GONE);
        ToastUtils.showBottomToast("没有找到该企业");
    }
}
