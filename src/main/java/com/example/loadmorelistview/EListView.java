/*
 * A ListView with a footer row that asks a registered LoadMoreListner for more rows when scrolling
 * comes to rest with the footer as the last visible item. The constructor inflates the footer,
 * keeps its parts in fields and installs the scroll listener. While loading, the footer shows a
 * progress bar. The caller ends that state with noMoreData or stopLoadMore, which swap in the hint
 * text, or with haveMoreData, which hides the footer content.
 */
package com.example.loadmorelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 底部刷新的ListView(代替原控件中的ListView)
 */
public class EListView extends ListView {

    LinearLayout footerView;
    RelativeLayout footerViewContent;
    LinearLayout footerProgressbar;
    TextView footerHintView;

    LoadMoreListner loadMoreListner;


    public EListView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without a parent; addFooterView at the end of the constructor attaches it to
        // the list.
        footerView = (LinearLayout) View.inflate(context, R.layout.xlistview_footer, null);
        footerViewContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgressbar = footerView.findViewById(R.id.ll_xlistview_footer_progressbar);
        footerHintView = footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerHintView.setText("暂无更多");
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 判断是否滑动到最底
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // getCount includes the footer, so with 20 data rows the count is 21 and
                    // loading starts once position 20, the footer itself, is visible.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        // With no listener set, reaching the end leaves the footer unchanged.
                        if (loadMoreListner != null) {
                            footerViewContent.setVisibility(View.VISIBLE);
                            footerProgressbar.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the hint's layout space reserved while the progress
                            // bar shows.
                            footerHintView.setVisibility(View.INVISIBLE);
                            loadMoreListner.more();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // scroll handled by onScrollStateChanged;
            }

        });
        // 添加底部布局
        addFooterView(footerView);
    }

    /**
     * 设置加载更多监听
     *
     * @param loadMoreListner
     */
    public void setLoadMoreListner(LoadMoreListner loadMoreListner) {
        this.loadMoreListner = loadMoreListner;
    }


    /**
     * 加载更多完成
     */
    public void stopLoadMore() {
        noMoreData();
    }

    /**
     * 无更多的情况
     */
    public void noMoreData() {
        footerViewContent.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.INVISIBLE);
        footerHintView.setVisibility(View.VISIBLE);
    }

    /**
     * 有更多的情况
     */
    public void haveMoreData() {
        // GONE hides the whole content; the next idle stop at the footer makes it visible again.
        footerViewContent.setVisibility(View.GONE);
    }


    /**
     * 开始加载更多
     */
    public void more() {
        footerViewContent.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.VISIBLE);
        footerHintView.setVisibility(View.INVISIBLE);
        // Requires a listener set through setLoadMoreListner, since this path does not check for
        // null.
        loadMoreListner.more();
    }


    public interface LoadMoreListner {
        void more();
    }

}
