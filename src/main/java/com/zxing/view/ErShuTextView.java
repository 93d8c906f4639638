/*
 * Sizes a TextView and its text from custom XML attributes given as percentages of the screen. The
 * two-argument constructor copies the raw attribute strings into fields and sets the text size
 * once. Each onMeasure first runs the normal measurement. It then rewrites width, height and
 * margins on the parent's layout params picked by lp, and reapplies padding. Horizontal values
 * scale with screen width and vertical values with screen height, through SizeUtil.
 */
package com.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zxing.utils.SizeUtil;

public class ErShuTextView extends TextView {
	String nameSpace = "http://schemas.android.com/apk/res-auto";
	/**
	 * ts is the text size as a percentage of screen height. It is applied only at construction,
	 * never during measurement.
	 */
	String ts;
	String TopM, ButM, LeM, RiM, h, w, lp;
	String pd, pdT, pdB, pdL, pdR;
	Context context;

	/**
	 * Without attributes every field is null, so the text size is left alone and onMeasure returns
	 * right after the standard measurement.
	 */
	public ErShuTextView(Context context) {
		super(context);
		this.context = context;
	}

	public ErShuTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
        lp=attrs.getAttributeValue(nameSpace, "lp");
        w=attrs.getAttributeValue(nameSpace, "w");
        h=attrs.getAttributeValue(nameSpace, "h");
        TopM=attrs.getAttributeValue(nameSpace, "TopM");
        ButM=attrs.getAttributeValue(nameSpace, "ButM");
        LeM=attrs.getAttributeValue(nameSpace, "LeM");
        RiM=attrs.getAttributeValue(nameSpace, "RiM");
        pd=attrs.getAttributeValue(nameSpace, "pd");
        pdT=attrs.getAttributeValue(nameSpace, "pdT");
        pdB=attrs.getAttributeValue(nameSpace, "pdB");
        pdL=attrs.getAttributeValue(nameSpace, "pdL");
        pdR=attrs.getAttributeValue(nameSpace, "pdR");
        ts=attrs.getAttributeValue(nameSpace, "ts");
        // This runs after every field is read, but it uses only ts. Sizes, margins and padding
        // wait for onMeasure.
        setErShuTextSize();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A missing lp skips layout params and padding entirely, leaving what the XML set.
		if (null==lp) {
			return;
		}
		if (lp.equals("r")) {
			// The cast needs the parent to provide RelativeLayout params. For "l" the parent must
			// provide LinearLayout params instead.
			RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) this.getLayoutParams();
			int[]wh=calcWidthAndHeight(w, h);
			if (wh!=null) {
				lp.width=wh[0];
				lp.height=wh[1];
			}
			if (TopM!=null) {
				// Float.valueOf unboxes to float, so dividing by the int 100 is float division:
				// TopM="2.5" on a 1920 px screen height gives (int)48.0 = 48 px.
				lp.topMargin= (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(TopM)/100));
			}
			if (ButM!=null) {
				lp.bottomMargin= (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(ButM)/100));
			}
			if (LeM!=null) {
				lp.leftMargin= (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(LeM)/100));
			}
			if (RiM!=null) {
				lp.rightMargin= (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(RiM)/100));
			}
			
			this.setLayoutParams(lp);
		}else if (lp.equals("l")) {
			LinearLayout.LayoutParams lp= (android.widget.LinearLayout.LayoutParams) this.getLayoutParams();
			int[]wh=calcWidthAndHeight(w, h);
			if (wh!=null) {
				lp.width=wh[0];
				lp.height=wh[1];
			}
			if (TopM!=null) {
				lp.topMargin= (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(TopM)/100));
			}
			if (ButM!=null) {
				lp.bottomMargin= (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(ButM)/100));
			}
			if (LeM!=null) {
				lp.leftMargin= (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(LeM)/100));
			}
			if (RiM!=null) {
				lp.rightMargin= (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(RiM)/100));
			}
			// Setting the params back makes the margin and size changes take effect. This happens
			// again on every measure pass.
			this.setLayoutParams(lp);
		}
		setPadding();
	}
	/**
	 * 获取当前的TextView的宽高
	 */
	private int[] calcWidthAndHeight(String sw, String sh) {
		// Returns null when both sizes are missing, keeping the existing width and height. With
		// one size missing, it copies the other and makes a square: h="10" on a 1920 px height
		// gives 192 by 192.
		int width, height;
		if (sw != null && sh != null) {
			width = (int) (SizeUtil.getScreenWidth(context) * (Float.valueOf(sw) / 100));
			height = (int) (SizeUtil.getScreenHeight(context) * (Float.valueOf(sh) / 100));
		} else if (sw != null && sh == null) {
			width = (int) (SizeUtil.getScreenWidth(context) * (Float.valueOf(sw) / 100));
			height = width;
		} else if (sw == null && sh != null) {
			height = (int) (SizeUtil.getScreenHeight(context) * (Float.valueOf(sh) / 100));
			width = height;
		} else {
			return null;
		}
		return new int[] { width, height };
	}
	/**
	 * 设置TextView的padding
	 */
	private void setPadding(){
		// pd wins over the per-side values and uses screen width for all four sides. Per-side
		// values are used only when pd is null or empty, and unset sides become 0.
		if (pd!=null&&!pd.equals("")) {
			int padding= (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pd)/100));
			this.setPadding(padding, padding, padding, padding);
		}else if((pdT!=null&&!pdT.equals(""))||(pdB!=null&&!pdB.equals(""))||(pdL!=null&&!pdL.equals(""))||(pdR!=null&&!pdR.equals(""))) {
			int pdt,pdb,pdl,pdr;
			pdt=(pdT!=null&&!pdT.equals("")) ? (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(pdT)/100)) : 0;
			pdb=(pdB!=null&&!pdB.equals("")) ? (int) (SizeUtil.getScreenHeight(context)*(Float.valueOf(pdB)/100)) : 0;
			pdl=(pdL!=null&&!pdL.equals("")) ? (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pdL)/100)) : 0;
			pdr=(pdR!=null&&!pdR.equals("")) ? (int) (SizeUtil.getScreenWidth(context)*(Float.valueOf(pdR)/100)) : 0;
			// The arguments follow the platform's left, top, right, bottom order.
			this.setPadding(pdl, pdt, pdr, pdb);
		}
	}
	/**
	 * 设置TextView的字体大小
	 */
	private void setErShuTextSize(){
		// A missing or empty ts keeps the text size from the XML or theme.
		if (ts!=null&&!ts.equals("")) {
			// The screen-height fraction is applied in pixels. For example, a 1920 px height with
			// ts="2" gives 38.4 px.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtil.getScreenHeight(context)*(Float.valueOf(ts)/100));
		}
	}
	
}
