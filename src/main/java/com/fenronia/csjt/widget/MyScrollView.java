/*
 * A scroll view that fades a title bar in over the header height. The bar's background goes from
 * fully transparent at the top to fully opaque once the bar's bottom edge passes imageHeight. It
 * also tells an optional listener about over-scrolls and refuses to scroll a focused child into
 * view. setTitleBarView must be called before the first scroll, since onScrollChanged uses the bar
 * without a null check.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fenronia.csjt.R;

public class MyScrollView extends ScrollView {
	// 头部图片view
	private ImageView mImageView;
	/**
	 * Read from the size_default_height dimension in every constructor and used as the fade
	 * distance.
	 */
	private int imageHeight = 0;
	private int imageWidth = 0;
	private View TitleBarView;

	public MyScrollView(Context context) {
		super(context);
		imageHeight = context.getResources().getDimensionPixelSize(
				R.dimen.size_default_height);
		contentView = this.getChildAt(0);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageHeight = context.getResources().getDimensionPixelSize(
				R.dimen.size_default_height);
		contentView = this.getChildAt(0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		imageHeight = context.getResources().getDimensionPixelSize(
				R.dimen.size_default_height);
		contentView = this.getChildAt(0);
	}

	public void setImageWidth(int width) {
		imageWidth = width;
	}

	public void setZoomImageView(ImageView imageView) {
		mImageView = imageView;
	}

	public void setTitleBarView(View view) {
		TitleBarView = view;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (t <= 0) {
			TitleBarView.setBackgroundColor(Color.argb(0, 46, 45, 51));
		} else if (t > 0 && t + TitleBarView.getHeight() <= imageHeight) {
			// Example: with imageHeight 400 and a bar height of 100, t 100 gives scale 0.25 and
			// alpha 63. At t 300 the alpha is still 191, and any larger t jumps straight to
			// opaque.
			float scale = (float) t / imageHeight;
			int alpha = (int) (255 * scale);
			TitleBarView.setBackgroundColor(Color.argb(alpha, 46, 45, 51));
		} else {
			TitleBarView.setBackgroundColor(Color.argb(255, 46, 45, 51));
		}

		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// Fires for any nonzero scrollY and passes clampedY, which is true when the scroll was
		// stopped at an edge.
		if (scrollY != 0 && onScrollBottomListener != null) {
			onScrollBottomListener.onScrollBottomListener(clampedY);
		}
	}

	public interface OnScrollToBottomListener {
		public void onScrollBottomListener(boolean isBottom);
	}

	OnScrollToBottomListener onScrollBottomListener;

	public void setOnScrollToBottomLintener(
			OnScrollToBottomListener onScrollBottomListener) {
		this.onScrollBottomListener = onScrollBottomListener;
	}

	// 子控件获取焦点时不自动滚动
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}

	View contentView;

}
