/*
 * A filter bar with up to four tabs, each a label plus an arrow image. The host fills the labels
 * with fillData and registers a Callback. Tab clicks report the index, record it in
 * selectionPosition and paint that tab as active. setFilterText shortens a chosen value into a
 * label, setTextViewType stores per-tab chosen flags, and the onDismiss variants later repaint
 * from selectionPosition and those flags. Views come from the layout inflated in initView, so
 * every other method relies on a constructor having run first.
 */
package com.fenronia.csjt.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;

public class FilterView extends FrameLayout {

    @Bind(R.id.layout_third)
    LinearLayout mLayoutThird;
    @Bind(R.id.layout_four)
    LinearLayout mLayoutFour;
    @Bind(R.id.tv_first)
    TextView mTvFirst;
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.tv_third)
    TextView mTvThird;
    @Bind(R.id.tv_four)
    TextView mTvFour;
    @Bind(R.id.iv_first)
    ImageView mIvFirst;
    @Bind(R.id.iv_second)
    ImageView mIvSecond;
    @Bind(R.id.iv_third)
    ImageView mIvThird;
    @Bind(R.id.iv_four)
    ImageView mIvFour;
    /**
     * Null until setOnCallBack is called; while it is null, tab clicks are ignored entirely.
     */
    public Callback mCallback;

    /**
     * Index 0 to 3 of the last clicked or filtered tab; -1 means none yet, and both onDismiss
     * variants skip their tab-specific step while it is -1.
     */
    private int selectionPosition = -1;

    /**
     * Per-tab chosen flags written by setTextViewType and read by onDismiss() to pick the
     * collapsed look of the selected tab.
     */
    private boolean firstSelect = false;
    private boolean secondSelect = false;
    private boolean thirdSelect = false;
    private boolean fourSelect = false;


    public FilterView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Resets all four tabs to the plain grey look, then marks only the selected tab with the theme
     * colour and the click_dowm image.
     */
    public void onDismiss(boolean state) {
//      点中的状态存在的时候
        setTextView(mTvFirst, mIvFirst, false);

        setTextView(mTvSecond, mIvSecond, false);
        setTextView(mTvThird, mIvThird, false);
        setTextView(mTvFour, mIvFour, false);

        if (selectionPosition > -1) {
            switch (selectionPosition) {
                case 0:
                    mTvFirst.setTextColor(getResources().getColor(R.color.theme_color));

                    mIvFirst.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 1:
                    mTvSecond.setTextColor(getResources().getColor(R.color.theme_color));

                    mIvSecond.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 2:
                    mTvThird.setTextColor(getResources().getColor(R.color.theme_color));

                    mIvThird.setBackgroundResource(R.drawable.click_dowm);
                    break;
                case 3:
                    mTvFour.setTextColor(getResources().getColor(R.color.theme_color));

                    mIvFour.setBackgroundResource(R.drawable.click_dowm);
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * Repaints only the selected tab, from the flag setTextViewType stored for it; the other tabs
     * keep what they show. With selectionPosition 2 and thirdSelect false, the third tab returns
     * to grey with the def image.
     */
    public void onDismiss() {
//      点中的状态存在的时候，收起的时候状态
        if (selectionPosition > -1) {
            switch (selectionPosition) {
                case 0:
                    setTextAfterChoose(mTvFirst, mIvFirst, firstSelect);
                    break;
                case 1:
                    setTextAfterChoose(mTvSecond, mIvSecond, secondSelect);
                    break;
                case 2:
                    setTextAfterChoose(mTvThird, mIvThird, thirdSelect);
                    break;
                case 3:
                    setTextAfterChoose(mTvFour, mIvFour, fourSelect);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Inflation must come before binding, because ButterKnife looks the required ids up among the
     * children just attached to this view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_filter, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null array is ignored, but otherwise items[0] and items[1] are read unconditionally, so a
     * non-null array needs at least two entries.
     */
    public void fillData(String[] items) {
        if (null == items) {
            return;
        }

        mTvFirst.setText(items[0]);
        mTvSecond.setText(items[1]);
        // Length decides how many tabs show: 4 shows both extra tabs, 3 shows the third and hides
        // the fourth, and under 3 hides both. Longer arrays match no branch and leave the extra
        // tabs' visibility unchanged.
        if (items.length == 4) {
            mTvThird.setText(items[2]);
            mLayoutThird.setVisibility(VISIBLE);
            mTvFour.setText(items[3]);
            mLayoutFour.setVisibility(VISIBLE);
        }
        if (items.length == 3) {
            mTvThird.setText(items[2]);
            mLayoutThird.setVisibility(VISIBLE);
            mLayoutFour.setVisibility(GONE);
        }
        if (items.length < 3) {
            mLayoutThird.setVisibility(GONE);
            mLayoutFour.setVisibility(GONE);
        }
    }

    public void setFilterText(int position, String text) {
        // The position is recorded even when the text is empty and the label is left as it was.
        selectionPosition = position;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Texts of five or more characters keep their first three plus an ellipsis: "Shanghai"
        // becomes "Sha..." and "Tokyo" becomes "Tok...", while the four-character "Rome" is shown
        // whole.
        if (text.length() >= 5) {
            builder.append(text.substring(0, 3));
            builder.append("...");
        } else {
            builder.append(text);
        }

        // Positions outside 0 to 3 change no label, though selectionPosition still holds them.
        switch (position) {
            case 0:
                mTvFirst.setText(builder.toString());
                break;
            case 1:
                mTvSecond.setText(builder.toString());
                break;
            case 2:
                mTvThird.setText(builder.toString());
                break;
            case 3:
                mTvFour.setText(builder.toString());
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.layout_four, R.id.layout_third, R.id.layout_first, R.id.layout_second})
    public void onClickView(View view) {
        // Without a callback the click is dropped before selectionPosition or any highlight
        // changes.
        if (null == mCallback) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_first:

                // The callback runs before selectionPosition and the highlight are updated, so any
                // change it makes to selectionPosition, or to this tab's colour or image, is
                // overwritten right after.
                mCallback.onItem(0);
                selectionPosition = 0;

                setTextView(mTvFirst, mIvFirst, true);
                break;
            case R.id.layout_second:

                mCallback.onItem(1);
                selectionPosition = 1;

                setTextView(mTvSecond, mIvSecond, true);
                break;
            case R.id.layout_third:

                mCallback.onItem(2);
                selectionPosition = 2;

                setTextView(mTvThird, mIvThird, true);
                break;
            case R.id.layout_four:
                mCallback.onItem(3);
                selectionPosition = 3;
                setTextView(mTvFour, mIvFour, true);
                break;
            default:
                break;
        }
    }


    public void setOnCallBack(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * A true flag gives the active look (theme colour, click image), otherwise the plain grey
     * #333333 and the def image; clicks paint with this, while setTextAfterChoose paints the
     * chosen state.
     */
    public void setTextView(TextView tv, ImageView iv, boolean flag) {
        if (flag) {
            tv.setTextColor(getResources().getColor(R.color.theme_color));

            iv.setBackgroundResource(R.drawable.click);

        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            iv.setBackgroundResource(R.drawable.def);

        }
    }

    /**
     * 记录状态
     */

    public void setTextViewType(int type, boolean flag) {
        // Stores the flag for onDismiss() to reuse and paints the tab now; unknown types do
        // neither.
        switch (type) {
            case 0:
                firstSelect = flag;
                setTextAfterChoose(mTvFirst, mIvFirst, flag);

                break;
            case 1:
                secondSelect = flag;
                setTextAfterChoose(mTvSecond, mIvSecond, flag);

                break;
            case 2:
                thirdSelect = flag;
                setTextAfterChoose(mTvThird, mIvThird, flag);

                break;
            case 3:
                fourSelect = flag;
                setTextAfterChoose(mTvFour, mIvFour, flag);

                break;
            default:
                break;
        }
    }


    /**
     * Same colours as setTextView, but a true flag shows the click_dowm image instead of click.
     */
    public void setTextAfterChoose(TextView tv, ImageView iv, boolean flag) {
        if (flag) {
            tv.setTextColor(getResources().getColor(R.color.theme_color));

            iv.setBackgroundResource(R.drawable.click_dowm);

        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            iv.setBackgroundResource(R.drawable.def);

        }
    }

    /**
     * Receives the index, 0 to 3, of the tab the user clicked.
     */
    public interface Callback {
        void onItem(int position);
    }
}
