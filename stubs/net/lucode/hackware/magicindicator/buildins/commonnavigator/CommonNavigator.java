/* Stand-in for the MagicIndicator library (net.lucode.hackware, not served on Maven Central): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of the adapter's title views with its indicator drawn over them.
 * Titles that fit share the width equally unless they set a width of their own.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<View> mTitles = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.mAdapter = adapter;
        build();
    }

    private void build() {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            View view = (View) title;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            mTitleContainer.addView(view, lp);
            mTitles.add(view);
            title.onDeselected(i, count);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIndicator.onPositionDataProvide(mTitles);
        }
        onPageSelected(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Titles share the width when they fit; otherwise each keeps its own width and the row scrolls.
        int available = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = 0;
        for (View title : mTitles) {
            title.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            wanted += title.getMeasuredWidth();
        }
        boolean fits = available == 0 || wanted <= available;
        for (View title : mTitles) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) title.getLayoutParams();
            lp.width = fits ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = fits ? 1f : 0f;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        if (position >= 0 && position < count) {
            ((IPagerTitleView) mTitles.get(position)).onLeave(position, count, positionOffset);
        }
        if (position + 1 < count) {
            ((IPagerTitleView) mTitles.get(position + 1)).onEnter(position + 1, count, positionOffset);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, 0f, 0);
        }
        final View selected = mTitles.get(position);
        post(new Runnable() {
            @Override
            public void run() {
                int center = selected.getLeft() + selected.getWidth() / 2;
                mScrollView.smoothScrollTo(Math.max(0, center - mScrollView.getWidth() / 2), 0);
            }
        });
    }

    public void onPageScrollStateChanged(int state) {
    }
}
