/*
 * A ListView with the same footer and load-more behaviour as EListView, but measured to the full
 * height of its rows so it does not scroll by itself. It stores an EListView.LoadMoreListner and
 * drives the footer the same way. Either the scroll listener or more shows the progress bar and
 * calls the listener, and noMoreData or stopLoadMore then switch to the hint text.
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
 * 不滚动listView
 */
public class NoScrollEListView extends ListView {

    LinearLayout footerView;
    RelativeLayout footerViewContent;
    LinearLayout footerProgressbar;
    TextView footerHintView;

    /**
     * Uses EListView's callback interface, so one listener implementation serves both list types.
     */
    EListView.LoadMoreListner loadMoreListner;


    public NoScrollEListView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        footerView = (LinearLayout) View.inflate(context, R.layout.xlistview_footer, null);
        footerViewContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerProgressbar = footerView.findViewById(R.id.ll_xlistview_footer_progressbar);
        footerHintView = footerView.findViewById(R.id.xlistview_footer_hint_textview);
        // This hint text, which differs from EListView's, is shown once loading ends.
        footerHintView.setText("到底了..别扯啦！");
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
                    // The footer counts in getCount, so the check passes only when the footer row
                    // itself is the last visible item.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (loadMoreListner != null) {
                            footerViewContent.setVisibility(View.VISIBLE);
                            footerProgressbar.setVisibility(View.VISIBLE);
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
    public void setLoadMoreListner(EListView.LoadMoreListner loadMoreListner) {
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度展开为全部内容，不自行滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // This second call sets the measured size that is kept; the first pass only measures with
        // the parent's original spec.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 开始加载更多
     */
    public void more() {
        footerViewContent.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.VISIBLE);
        footerHintView.setVisibility(View.INVISIBLE);
        // Needs a listener set through setLoadMoreListner, because this call does not check for
        // null.
        loadMoreListner.more();
    }


    /**
     * A separate type from EListView.LoadMoreListner, which is the type that setLoadMoreListner
     * accepts and the field stores.
     */
    public interface LoadMoreListner {
        void more();
    }

}
