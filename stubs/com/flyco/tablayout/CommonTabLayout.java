/* Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco, not served on Maven Central): only the members this app calls. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equally wide text tabs built in code; the current tab is coloured and underlined.
 * setCurrentTab changes the tab without calling the listener; a tap calls onTabSelect (or
 * onTabReselect for the current tab) after the tab has changed.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECT_COLOR = Color.parseColor("#00B062");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // Unlike FlycoTabLayout, which reads its own styling attributes from attrs (indicator,
        // text colours and sizes), this stub hands attrs only to LinearLayout, so XML styling has
        // no effect and the colours and underline are fixed in code.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mDensity = context.getResources().getDisplayMetrics().density;
        mIndicatorPaint.setColor(SELECT_COLOR);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntities.clear();
        mTabEntities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            // Each tab here is one TextView with its icon drawn above the title as a compound
            // drawable, not the separate icon and title views the library inflates per tab.
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        // Before setTabData the index is only remembered.
        if (currentTab < 0 || (getChildCount() > 0 && currentTab >= getChildCount())) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? SELECT_COLOR : NORMAL_COLOR);
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // A short line centred under the current tab.
        float lineWidth = Math.min(tab.getWidth() * 0.5f, 40 * mDensity);
        float left = tab.getLeft() + (tab.getWidth() - lineWidth) / 2f;
        float height = 2 * mDensity;
        canvas.drawRect(left, getHeight() - height, left + lineWidth, getHeight(), mIndicatorPaint);
    }
}
