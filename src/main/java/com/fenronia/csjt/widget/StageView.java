/*
 * Inflates item_stage and shows the given stage name in its left text view.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class StageView extends RelativeLayout {
	Context context;
	View parentView;
	TextView tv_left;

	/**
	 * This layout-inflation constructor inflates nothing and leaves context, parentView and
	 * tv_left null.
	 */
	public StageView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}



	public StageView(Context context, String stageName) {
		super(context);
		this.context = context;
		parentView = View.inflate(context, R.layout.item_stage, null);
		tv_left = parentView.findViewById(R.id.tv_left);
		tv_left.setText(stageName);
		this.addView(parentView);

	}
}
