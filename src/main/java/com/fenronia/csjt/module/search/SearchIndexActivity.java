/*
 * Search entry screen that keeps a list of recent keywords, shows it in a RecyclerView and opens
 * one of five result screens for a chosen keyword. currentSelect starts from the "currentSelect"
 * intent extra and can be changed through the SearchPopUp on ll_spinner. It decides both the label
 * in mTvSelect and which result activity is launched. A keyword confirmed from the keyboard is put
 * at the front of the history and saved through CommonUtil.saveKeyWords before launching. The
 * clear icon empties the history and its stored preference after confirmation.
 */
package com.fenronia.csjt.module.search;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.search.searchCase.SearchCaseActivity;
import com.fenronia.csjt.module.search.searchDemand.SearchDemandActivity;
import com.fenronia.csjt.module.search.searchDesigner.SearchDesignerActivity;
import com.fenronia.csjt.module.search.searchGank.SearchGankActivity;
import com.fenronia.csjt.module.search.searchJop.SearchJopActivity;
import com.fenronia.csjt.pop.SearchPopUp;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;
import com.magic.cube.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexActivity extends BaseActivity{
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_select)
    TextView mTvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * Holds the same list object as data, so in-place edits followed by notifyDataSetChanged
     * refresh the rows.
     */
    SearchKeyAdapter mSearchKeyAdapter;

    private List<String> data = new ArrayList<>();

    // 0 demand, 1 job, 2 case, 3 gank, 4 designer
    private int currentSelect = 0;

    @Override
    protected void initView() {
        // Values outside 0 to 4 match no case in any switch below: the label keeps its layout text
        // and neither a typed search nor a history tap launches anything.
        currentSelect = getIntent().getIntExtra("currentSelect", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        // data must be replaced before the adapter is built on the next line; reassigning it
        // afterwards would leave the adapter showing a different list than the one edited and
        // saved below.
        data = CommonUtil.getSearchKey(this);
        mSearchKeyAdapter = new SearchKeyAdapter(data);
        mRv.setAdapter(mSearchKeyAdapter);

        mSearchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data directly, which holds because the adapter shows that same
                // list. A tapped keyword is not moved to the front or saved again.
                String content = data.get(position);
                mEtSearch.setText(content);
                switch (currentSelect){
                    case 0 :
                        SearchDemandActivity.newInstance(SearchIndexActivity.this,content);
                        break;
                    case 1 :
                        SearchJopActivity.newInstance(SearchIndexActivity.this,content);
                        break;
                    case 2 :
                        SearchCaseActivity.newInstance(SearchIndexActivity.this,content);
                        break;
                    case 3 :
                        SearchGankActivity.newInstance(SearchIndexActivity.this,content);
                        break;
                    case 4 :
                        SearchDesignerActivity.newInstance(SearchIndexActivity.this,content);
                        break;
                }
            }
        });

        // The index-to-label order here must match the one in onItemSelected and the launch
        // switches, or the label and the opened screen disagree.
        switch (currentSelect){
            case 0 :
                mTvSelect.setText("设计需求");
                break;
            case 1 :
                mTvSelect.setText("设计招聘");
                break;
            case 2 :
                mTvSelect.setText("设计案例");
                break;
            case 3 :
                mTvSelect.setText("设计干货");
                break;
            case 4 :
                mTvSelect.setText("设计师");
                break;
        }

        // On KitKat and newer the status bar is made translucent, tinted and set to light mode;
        // older versions turn translucency off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        }else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only IME_ACTION_UNSPECIFIED triggers a search; every branch returns false, so the
               // editor's default handling still runs.
               switch (actionId){
                   case EditorInfo.IME_ACTION_UNSPECIFIED :
                       String key = mEtSearch.getText().toString();
                       if (TextUtils.isEmpty(key)){
                           ToastUtils.showBottomToast("请输入关键字");
                           return false;
                       }
                       // An existing keyword is neither moved nor re-saved. A new one at 20
                       // entries drops the last: with 20 stored, adding "x" removes index 19,
                       // inserts "x" at 0, and the size stays 20.
                       if (!data.contains(key)){
                           if (data.size() >= 20){
                               data.remove(data.size()-1);
                           }
                           data.add(0,key);
                           // The whole list is saved after each change, so the stored history
                           // matches what is shown.
                           CommonUtil.saveKeyWords(SearchIndexActivity.this,data);
                           mSearchKeyAdapter.notifyDataSetChanged();
                       }
                       // Uses currentSelect at the time of the search, so a popup change made
                       // earlier on this screen redirects the search.
                       switch (currentSelect){
                           case 0 :
                               SearchDemandActivity.newInstance(SearchIndexActivity.this,key);
                               break;
                           case 1 :
                               SearchJopActivity.newInstance(SearchIndexActivity.this,key);
                               break;
                           case 2 :
                               SearchCaseActivity.newInstance(SearchIndexActivity.this,key);
                               break;
                           case 3 :
                               SearchGankActivity.newInstance(SearchIndexActivity.this,key);
                               break;
                           case 4 :
                               SearchDesignerActivity.newInstance(SearchIndexActivity.this,key);
                               break;
                       }
                       return false;
                   default:
                       return false;
               }
            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.activity_search_index;
    }



    /**
     * All three ids reach this method through the binder's debounced listeners.
     */
    @OnClick({R.id.tv_cancel,R.id.ll_spinner,R.id.ic_clear})
    public void onClickView(View v) {
       switch (v.getId()) {
           case R.id.ll_spinner :
               // A new popup is built on each click; its choice overwrites currentSelect, which
               // later searches and history taps read.
               SearchPopUp popUp = new SearchPopUp(context);
               popUp.setOnItemSelectedListener(new SearchPopUp.OnItemSelectedListener() {
                   @Override
                   public void onItemSelected(int position) {
                       currentSelect = position;
                       switch (position){
                           case 0 :
                               mTvSelect.setText("设计需求");
                               break;
                           case 1 :
                               mTvSelect.setText("设计招聘");
                               break;
                           case 2 :
                               mTvSelect.setText("设计案例");
                               break;
                           case 3 :
                               mTvSelect.setText("设计干货");
                               break;
                           case 4 :
                               mTvSelect.setText("设计师");
                               break;
                       }
                   }
               });
               popUp.showPopup(llSpinner);
               break;
           case R.id.ic_clear:
               // The callback clears data in place, keeping the adapter's reference, then
               // overwrites the "SEARCH_KEY" preference so the cleared history is not reloaded
               // later.
               BaseDialog.showDialg(context, "确定清除搜索记录？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                   @Override
                   public void click() {
                       data.clear();
                       mSearchKeyAdapter.notifyDataSetChanged();
                       SpUtil.setString(context,"SEARCH_KEY","");
                   }
               });
               break;
           case R.id.tv_cancel :
               // The keyboard is closed before finishing, while mEtSearch is still attached.
               KeyBoardUtils.closeKeybord(this,mEtSearch);
               finish();
               break;
       }
    }
}
