/* Stand-in for the XBanner library's XBanner (com.stx.xhb, not served on Maven Central): only the members this app calls. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per model, each page inflated from the given layout and filled by the
 * XBannerAdapter, with the model's tip (if not empty) shown along the bottom. Page positions
 * given to the listeners are model indexes.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTipView;
    private final List<Object> mModels = new ArrayList<>();
    private final List<String> mTips = new ArrayList<>();
    private int mLayoutResId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTipView.setBackgroundColor(0x44000000);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTipView.setPadding(pad, pad / 2, pad, pad / 2);
        mTipView.setSingleLine();
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showTip(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Shows one page per model, inflated from layoutResId; tips holds one caption per model
     * (null for none).
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        showTip(0);
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.mAdapter = adapter;
        // Pages already built get their content now.
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mOnPageChangeListener = listener;
    }

    private void showTip(int position) {
        String tip = position >= 0 && position < mTips.size() ? mTips.get(position) : null;
        mTipView.setText(tip);
        mTipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is just the number of models, so paging stops at the first and last
            // model and pages never turn by themselves, unlike the XBanner library, which by
            // default plays its pages automatically and loops them without end.
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mModels.get(position), page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuild pages after the adapter changes so they get their content.
            return POSITION_NONE;
        }
    }
}
