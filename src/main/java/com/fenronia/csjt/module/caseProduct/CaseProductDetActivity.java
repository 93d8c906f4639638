/*
 * Shows works one per page in a ViewPager, starting from the ids and position a list screen passes
 * in, and loads more ids at either end as the user swipes. initView reads the extras and filters,
 * works out which server page the ids begin at and binds the adapter. The page-change listener
 * asks the presenter for the page after the last id or the page before the first, and the
 * presenter answers through the View callbacks below. pageIndex, firstPage and the two loading
 * flags are shared by the listener and those callbacks, and a new load starts only while neither
 * flag is set.
 */
package com.fenronia.csjt.module.caseProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.caseProduct.pager.CaseProductDetailsFragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例/产品详情
 */
public class CaseProductDetActivity extends BaseActivity implements CaseProductDetContract.View {


    @Bind(R.id.tv_tiitle_text)
    TextView mTvTitle;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_last_one)
    TextView mTvLastOne;
    @Bind(R.id.tv_first_one)
    TextView mtvFirstOne;
    CaseProductDetContract.Presenter mPresenter;
    CaseProductTypeBean mTypeBean;
    private List<Integer> mList;
    private Context mContext;
    private static String IDS = "ids";
    private static String FROM = "from";
    private static String POSITION = "position";
    /**
     * Set when no later page is expected, so a swipe onto the last item shows the end notice
     * instead of loading.
     */
    public boolean nomore = false;
    private static String TYPEBEAN = "typebean";
    private DetailPagerAdapter mAdapter;
    /**
     * Index of the page now shown; the click handlers and the guide read the work id at this
     * index.
     */
    private int currentPosition = 0;
    private int mFrom = 0;  //0:作品列表  1:设计师主页  2:不加载更多  3:收藏夹
    /**
     * Last server page held in mList; the listener increments it before it appends the next page.
     */
    private int pageIndex = 1;
    /** The first page held in mList; swiping before its first item loads the page before it. */
    private int firstPage = 1;
    /** True while the request for page pageIndex, to be appended, awaits its reply. */
    private boolean loadingMore = false;
    /** True while the request for page firstPage, to be prepended, awaits its reply. */
    private boolean loadingBefore = false;
    /**
     * Kept as text because getDet takes it as a string; the designer branch turns it back into a
     * number with Integer.parseInt.
     */
    private String pageSize = "20";

    String cateId = "0";
    String orderby = "zhpx";
    String keywords = "";
    String type = "";
    String sysc = "0";
    String jgfw = "0";
    String ztys = "0";
    String gnx = "0";
    String cpcz = "0";
    String sjfg = "0";
    private String duseId = "0";


    /**
     * Starts the screen. ids must be an ArrayList, because the cast throws ClassCastException for
     * any other List; position indexes into it.
     */
    public static void newInstance(Context context, int from, List<Integer> ids, int position, CaseProductTypeBean typeBean) {
        Intent intent = new Intent(context, CaseProductDetActivity.class);
        intent.putIntegerArrayListExtra(IDS, (ArrayList<Integer>) ids);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPEBEAN, typeBean);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_case_product_det;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Defaults to 0 when the extra is absent; the id list may also be absent, and it is
        // replaced by an empty list below.
        currentPosition = getIntent().getIntExtra(POSITION, 0);
        mList = getIntent().getIntegerArrayListExtra(IDS);
        mTypeBean = getIntent().getParcelableExtra(TYPEBEAN);
        mFrom = getIntent().getIntExtra(FROM, 0);
        mPresenter = new CaseProductDetPresenter(this);
        if (mTypeBean != null) {
            if (!TextUtils.isEmpty(mTypeBean.type) &&
                    TextUtils.equals(mTypeBean.type, "case")) {
                mTvTitle.setText("案例详情");
                mIvShare.setVisibility(View.VISIBLE);
            } else {
                mIvShare.setVisibility(View.GONE);
            }
            cateId = mTypeBean.sjlx;
            orderby = mTypeBean.orderby;
            keywords = mTypeBean.keyword;
            type = mTypeBean.type;
            sysc = mTypeBean.sysc;
            jgfw = mTypeBean.jgfw;
            ztys = mTypeBean.ztys;
            gnx = mTypeBean.gnx;
            cpcz = mTypeBean.cpcz;
            sjfg = mTypeBean.sjfg;
            // The bean's pageIndex is the last page the caller has loaded, so the first append
            // asks for pageIndex + 1.
            pageIndex = mTypeBean.pageIndex;
            pageSize = mTypeBean.pageSize + "";
            if (!TextUtils.isEmpty(mTypeBean.duserId) && !TextUtils.equals(mTypeBean.duserId, "0"))
                duseId = mTypeBean.duserId;

            // Fewer ids than one page means there is no later page; for example 15 ids against a
            // page size of 20 sets nomore.
            if (mList != null && mList.size() < mTypeBean.pageSize)
                nomore = true;
            // The callers pass the pages up to pageIndex (the lists pass the page before it too).
            if (mList != null && mList.size() > 0 && mTypeBean.pageSize > 0)
                firstPage = Math.max(1, pageIndex - (mList.size() - 1) / mTypeBean.pageSize);
            // Opening on the very first work of page 1 shows the first-item notice straight away.
            if (currentPosition == 0 && firstPage == 1) {
                mtvFirstOne.setVisibility(View.VISIBLE);
            }
        }
        // From here on mList is never null, so the adapter and the listener use it directly.
        if (mList == null) mList = new ArrayList<>();

        mAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new OnFragmentPageChangeListener());
        mViewPager.setCurrentItem(currentPosition);


    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // Waits 1.5 seconds, then posts SHOWGUIDE with the current work id, but only while the
        // SHOWGUIDE preference is still false.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean shoGuide = SpUtil.getBoolean(mContext, "SHOWGUIDE", false);//是否显示过弹窗
                if (!shoGuide) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("artId", mList.get(currentPosition));
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.SHOWGUIDE, bundle));
                }

            }
        }, 1500);
    }

    @OnClick({R.id.iv_share, R.id.iv_more})
    public void onClickView(View view) {
        Bundle bundle = new Bundle();
        // Both buttons send the id of the work on screen; the clicked view's id picks which event
        // is posted.
        bundle.putInt("artId", mList.get(currentPosition));
        switch (view.getId()) {
            case R.id.iv_share:
                EventBus.getDefault().post(new EventObject(12, bundle));

                break;
            case R.id.iv_more:
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COPY_RIGHT, bundle));

                break;
        }
    }

    @Override
    public void setBeaforItems(List<Integer> ids) {
        // Clearing the flag first lets the next swipe to either end start a new load.
        loadingBefore = false;

        // Prepending shifts every existing item right by ids.size(): the pager moves with it, so
        // it keeps showing the same work.
        mList.addAll(0, ids);
        mAdapter.notifyDataSetChanged();
        // Example: showing index 0 and receiving 20 ids moves the pager to index 20, which now
        // holds the same work; passing false makes the jump without a scroll animation.
        mViewPager.setCurrentItem(currentPosition + ids.size(), false);
    }

    @Override
    public void setAfterItems(List<Integer> ids) {

        // Appending leaves existing indexes unchanged, so the pager stays where it is.
        loadingMore = false;
        mList.addAll(ids);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Clears both flags and sets nomore, so later swipes onto the last item only show the end
        // notice.
        loadingMore = false;
        loadingBefore = false;
        nomore = true;
        mTvLastOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmpty() {
        // A flag-0 reply takes the page back as a failure does.
        getItemsFail("");
    }

    @Override
    public void getItemsFail(String msgs) {
        // Undoes the page step made when the request started: a failed append puts pageIndex back
        // to the last loaded page and a failed prepend puts firstPage back, so the next swipe asks
        // for the same page again.
        if (loadingMore) {
            pageIndex--;
            loadingMore = false;
        }
        if (loadingBefore) {
            firstPage++;
            loadingBefore = false;
        }
    }


    /**
     * Loads another page when the user reaches either end of the list. Position 0 fetches the page
     * before firstPage and prepends it. The last position increments pageIndex and appends.
     */
    private class OnFragmentPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Counts selections; postViewLog turns the count into 0 for the first selection and 1 for
         * each later one.
         */
        private int pos_index = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            if (position == 0) {
                // With mFrom 2 nothing is loaded before the first id, and with firstPage 1 there
                // is no earlier page to load.
                if (mFrom == 2) {
                    mtvFirstOne.setVisibility(View.VISIBLE);
                    return;
                } else if (firstPage == 1) {
                    mtvFirstOne.setVisibility(View.VISIBLE);
                    return;
                } else if (!loadingMore && !loadingBefore) {
                    mtvFirstOne.setVisibility(View.GONE);
                    firstPage--;
                    loadingBefore = true;
                    // Each source passes true as the left flag, so its reply is prepended.
                    switch (mFrom) {
                        case 1:
                            if (TextUtils.isEmpty(pageSize))
                                pageSize = "10";
                            mPresenter.getListFromDesignerHome(true, duseId, type, firstPage, Integer.parseInt(pageSize));
                            break;
                        case 0:
                            mPresenter.getDet(true, type, firstPage + "", pageSize, keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);
                            break;
                        case 3:
                            mPresenter.getListFromCollection(true, firstPage, "1");
                            break;
                    }

                }
            } else {
                mtvFirstOne.setVisibility(View.GONE);
                // Only a swipe onto the last index can start a load, and only when no load is in
                // flight; a swipe onto the last index during a load just hides the end notice.
                if (position == mList.size() - 1 && !loadingMore && !loadingBefore) {
                    if (mFrom == 2) {
                        mTvLastOne.setVisibility(View.VISIBLE);
                        return;
                    } else if (nomore) {
                        mTvLastOne.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        mTvLastOne.setVisibility(View.GONE);
                        // pageIndex advances before the request, so getItemsFail can step it back
                        // if the request fails.
                        pageIndex++;
                        loadingMore = true;
                        switch (mFrom) {
                            case 1:
                                if (TextUtils.isEmpty(pageSize))
                                    pageSize = "10";
                                mPresenter.getListFromDesignerHome(false, duseId, type, pageIndex, Integer.parseInt(pageSize));

                                break;
                            case 0:
                                mPresenter.getDet(false, type, pageIndex + "", pageSize, keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby);

                                break;
                            case 3:
                                mPresenter.getListFromCollection(false, pageIndex, "1");
                                break;
                        }

                    }
                } else {
                    mTvLastOne.setVisibility(View.GONE);
                }

            }
            // Selections that stop at an end notice return early and skip the view log; all
            // others, including those that start a load, log the work now shown.
            postViewLog(mList.get(position) + "", pos_index);
            pos_index++;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 浏览量计数
     */
    private void postViewLog(String artid, int index) {
        // Example: a count of 0 sends "0", and a count of 5 sends "1".
        index = index < 1 ? 0 : 1;
        UserRequest.creationViewLog(context, UserInfoManager.getInstance(mContext).getUserId(), artid + "", index + "", new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {

            }

            @Override
            public void dataError(String data) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }


    /**
     * A state adapter keeps only nearby fragments alive. getItemPosition returns POSITION_NONE, so
     * each notifyDataSetChanged drops the live fragments and builds them again for the works now at
     * their slots; after a prepend the pager moves on by the new items.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {


        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the id at its index, and the index is passed along as well.
            return CaseProductDetailsFragment.newInstance(mList.get(position), position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
