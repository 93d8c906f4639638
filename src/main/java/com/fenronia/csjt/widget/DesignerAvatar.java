/*
 * Builds a vertical, centred cell in code: a square image above a single-line name, with the image
 * loaded from a URL and clipped round. Both constructors run the same init, so cells made in code
 * and from XML look alike.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.base.SampleApplicationLike;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * One designer in a row of participants: a round avatar with the name below it.
 */
public class DesignerAvatar extends LinearLayout {

    private ImageView mIvAvatar;
    private TextView mTvName;

    public DesignerAvatar(Context context) {
        super(context);
        init(context);
    }

    public DesignerAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The avatar is 48dp square. The 8dp margin pads the sides, and half of it, 4dp, pads the
        // top and bottom and separates the image from the name.
        int size = dp(48);
        int margin = dp(8);
        setPadding(margin, margin / 2, margin, margin / 2);

        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvAvatar, new LayoutParams(size, size));

        mTvName = new TextView(context);
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvName.setTextColor(Color.parseColor("#666666"));
        mTvName.setGravity(Gravity.CENTER);
        mTvName.setSingleLine(true);
        mTvName.setEllipsize(TextUtils.TruncateAt.END);
        // A name wider than 64dp is cut to one line ending in an ellipsis.
        mTvName.setMaxWidth(dp(64));
        LayoutParams nameParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = margin / 2;
        addView(mTvName, nameParams);
    }

    /** Loads the avatar from a URL, drawn as a circle. */
    public void setAvatar(String url) {
        // A 24dp corner radius is half the 48dp side, which makes the square a circle.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(url, mIvAvatar,
                SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(dp(24))));
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    private int dp(float value) {
        // applyDimension multiplies by density and the cast drops the fraction: 48dp at density
        // 1.33 is 63.84, giving 63.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
