/*
 * Sizes an ImageView from custom XML attributes that are read as raw strings. The two-argument
 * constructor only copies them into fields. Each onMeasure first runs the normal measurement. It
 * then rewrites width, height and margins on the parent-specific layout params chosen by lp, and
 * last applies padding. Width, left and right values scale with screen width; height, top and
 * bottom values scale with screen height.
 */
package com.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zxing.utils.SizeUtil;

public class ErShuImageView extends ImageView {
	/**
	 * Attributes are looked up by bare name in this namespace, so each arrives as an unparsed
	 * string and is turned into a number later with Float.valueOf.
	 */
	String nameSpace = "http://schemas.android.com/apk/res-auto";
Context context;
String TopM,ButM,LeM,RiM,w,h,lp;
String pd,pdT,pdB,pdL,pdR;
	/**
	 * Built without attributes, every field stays null, so onMeasure returns right after the
	 * standard measurement and sets no padding.
	 */
	public ErShuImageView(Context context) {
		super(context);
		this.context = context;
		
	}

	public ErShuImageView(Context context, AttributeSet attrs) {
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
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without lp the view keeps the layout params and padding its XML gave it.
		if (null == lp) {
			return;
		}
		// sizes, margins and paddings are given as percentages of the screen size
		if (lp.equals("r")) {
			// This cast needs the parent to hand out RelativeLayout params. The same values are
			// recomputed and set back on every measure pass.
			RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)this.getLayoutParams();
			int[] wh=calcWidthAndHeight(w, h);
			if (wh!=null) {
				lp.width=wh[0];
				lp.height=wh[1];
			}
			if (TopM!=null) {
				// With a 1920 px screen height and TopM="5", the top margin is (int)(1920 * 0.05)
				// = 96 px.
				lp.topMargin=(int) (SizeUtil.getScreenHeight(context)* ( Float.valueOf(TopM) /100f));
			}
			if (ButM!=null) {
				lp.bottomMargin= (int) (SizeUtil.getScreenHeight(context)* ( Float.valueOf(ButM) /100f));
			}
			if (LeM!=null) {
				lp.leftMargin= (int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(LeM) /100f));
			}
			if (RiM!=null) {
				lp.rightMargin= (int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(RiM) /100f));
			}
			setLayoutParams(lp);
		}else if (lp.equals("l")) {
			LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)this.getLayoutParams();
			int[] wh=calcWidthAndHeight(w, h);
			if (wh!=null) {
				lp.width=wh[0];
				lp.height=wh[1];
			}
			if (TopM!=null) {
				lp.topMargin=(int) (SizeUtil.getScreenHeight(context)* ( Float.valueOf(TopM) /100f));
			}
			if (ButM!=null) {
				lp.bottomMargin= (int) (SizeUtil.getScreenHeight(context)* ( Float.valueOf(ButM) /100f));
			}
			if (LeM!=null) {
				lp.leftMargin= (int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(LeM) /100f));
			}
			if (RiM!=null) {
				lp.rightMargin= (int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(RiM) /100f));
			}
			setLayoutParams(lp);
		}
		setPadding();
		
	}
	/**
	 * Returns null when neither size is given, so the params keep their own width and height. If
	 * only one size is given, the other copies it and the view is square: a 1080 px wide screen
	 * with w="50" gives 540 by 540.
	 */
	private int[] calcWidthAndHeight(String sw,String sh){
		int width,height;
		if (sw!=null&&sh!=null) {
			width= (int) (SizeUtil.getScreenWidth(context)*  ( Float.valueOf(sw)/100f ) );
			height= (int) (SizeUtil.getScreenHeight(context)*  ( Float.valueOf(sh)/100f) );
		}else if (sw!=null&&sh==null) {
			width =(int) (SizeUtil.getScreenWidth(context)*  (Float.valueOf(sw)/100f));
			height=width;
		}else if (sw==null&&sh!=null) {
			height =(int) (SizeUtil.getScreenHeight(context)*  (Float.valueOf(sh)/100f));
			width=height;
		}else {
			return null;
		}
		return new int[]{width,height};
	}
	private void setPadding(){
		// pd sets all four sides from screen width and takes priority. pdT, pdB, pdL and pdR are
		// read only when pd is null or empty, and any side left out becomes 0.
		if (pd!=null&&!pd.equals("")) {
			int padding=(int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(pd) /100f));
			this.setPadding(padding, padding, padding, padding);
		}else if ((pdT!=null&&!pdT.equals(""))||(pdB!=null&&!pdB.equals(""))||(pdL!=null&&!pdL.equals(""))||(pdR!=null&&!pdR.equals(""))) {
			int pdt,pdb,pdl,pdr;
			pdt=(pdT!=null&&!pdT.equals("")) ? (int) (SizeUtil.getScreenHeight(context)* ( Float.valueOf(pdT) /100f)) : 0;
			pdb=(pdB!=null&&!pdB.equals("")) ? (int) (SizeUtil.getScreenHeight(context)* ( Float.valueOf(pdB) /100f)) : 0;
			pdl=(pdL!=null&&!pdL.equals("")) ? (int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(pdL) /100f)) : 0;
			pdr=(pdR!=null&&!pdR.equals("")) ? (int) (SizeUtil.getScreenWidth(context)* ( Float.valueOf(pdR) /100f)) : 0;
			// The platform setter takes left, top, right, bottom, which is why the values are
			// reordered here.
			this.setPadding(pdl, pdt, pdr, pdb);
		}
	}
	
}
