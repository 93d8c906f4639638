/*
 * Shows a horizontally scrolling card list of display items, fetched page by page from
 * UserRequest.getMicroknows for the id passed in the intent. initData loads the first page. A
 * scroll listener loads the next page when scrolling stops near the end of the list. Each page is
 * appended to displayArrayList, the list the adapter reads. The last visible position recorded
 * while scrolling also picks the card that the share button opens in a share dialog.
 */
package com.fenronia.csjt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.MicroknowAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.AdsMicroknowsBean;
import com.fenronia.csjt.dialog.ShareDesignWzDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.widget.RecyclerViewCardGallery.CardScaleHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MicroknowActivity extends BaseActivity {
    List<AdsMicroknowsBean.RsBean.DisplayBean> displayArrayList = new ArrayList<>();
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CardScaleHelper mCardScaleHelper = null;
    MicroknowAdapter adapter = null;
    LinearLayoutManager linearLayoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no id. Read first: super.onCreate runs initData.
        id = getIntent().getIntExtra("id", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计微知");
        // With reverseLayout true, the first item is laid out at the end edge and later items
        // follow toward the start.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MicroknowAdapter(displayArrayList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListerner() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling settles with the last visible position within
                // two of the end. For example, with 10 items loaded, stopping at position 8 gives
                // 8 + 2 >= 10 and calls getData.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 >= linearLayoutManager.getItemCount()) {
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on each scroll callback, so both the idle check and shareFriends use
                // the latest position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Holds -1 until the scroll listener first records a position, which makes shareFriends ignore
     * taps.
     */
    int lastVisibleItem = -1;
    int id = 0;
    /**
     * The page requested next. It starts at 0 and advances only after a page with a non-null list
     * has been appended.
     */
    int page = 0;
    @Override
    protected void initData() {
        getData();

    }
    private boolean isRefresh = false;
    private void getData() {
        // Blocks overlapping requests; a successful page with a non-null list or an error clears
        // the flag.
        if (isRefresh) {
            return;
        }
        isRefresh = true;
        UserRequest.getMicroknows(this, id, page, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                AdsMicroknowsBean bean = new Gson().fromJson(data, AdsMicroknowsBean.class);
                List<AdsMicroknowsBean.RsBean.DisplayBean> displayList = bean.getRs().getDisplayList();
                if (displayList == null) {
                    return;
                }
                // Appends rather than replaces, so each page follows the earlier ones before the
                // adapter is told to redraw.
                displayArrayList.addAll(displayList);
                adapter.notifyDataSetChanged();
                page++;
                isRefresh = false;
            }

            @Override
            public void dataError(String data) {
                isRefresh = false;
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }


    @Override
    protected int getView() {
        return R.layout.activity_microknow;
    }


    @OnClick(R.id.share_rl)
    public void shareFriends(View view) {
        // Ignores taps before any scroll has recorded a position, or when the position lies beyond
        // the loaded list. The card shown is the one before the next card peeking in (the first
        // card when nothing comes before it).
        if (lastVisibleItem < 0 || lastVisibleItem > displayArrayList.size() - 1) {
            return;
        }
        // For example, a lastVisibleItem of 3 shares item 2, while 0 shares item 0 because max
        // clamps the index.
        AdsMicroknowsBean.RsBean.DisplayBean displayBean = displayArrayList.get(Math.max(lastVisibleItem - 1, 0));
        if (displayBean == null) {
            return;
        }
        new ShareDesignWzDialog(this, displayBean.getImg()).show();
    }

}
