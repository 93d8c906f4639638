/*
 * Sizes a RelativeLayout from custom XML attributes given as percentages of the screen. The
 * two-argument constructor stores each attribute as a raw string, and each onMeasure pass turns
 * those strings into pixel width, height, margins and padding. Attribute "lp" picks which parent
 * LayoutParams type is cast to, so it must match the real parent. When "lp" is absent, the view
 * keeps its XML size and padding. Horizontal values scale by screen width and vertical ones by
 * screen height, both read from SizeUtil.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenronia.csjt.utils.SizeUtil;

public class ErShuRelativeLayout extends RelativeLayout {
    Context context;
    /**
     * Attributes are read from the res-auto namespace used for app-defined attributes;
     * getAttributeValue gives null for any attribute not set.
     */
    String nameSpace = "http://schemas.android.com/apk/res-auto";

    /**
     * Raw percentage strings such as "50", where null means absent; they are read once and reused
     * on every measure pass.
     */
    String lp, w, h, TopM, ButM, LeM, RiM, pd, pdT, pdB, pdL, pdR;

    /**
     * A code-created instance has every attribute field null, so onMeasure returns right after
     * normal measurement and nothing is resized.
     */
    public ErShuRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ErShuRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lp = attrs.getAttributeValue(nameSpace, "lp");
        w = attrs.getAttributeValue(nameSpace, "w");
        h = attrs.getAttributeValue(nameSpace, "h");
        TopM = attrs.getAttributeValue(nameSpace, "TopM");
        ButM = attrs.getAttributeValue(nameSpace, "ButM");
        LeM = attrs.getAttributeValue(nameSpace, "LeM");
        RiM = attrs.getAttributeValue(nameSpace, "RiM");
        pd = attrs.getAttributeValue(nameSpace, "pd");
        pdT = attrs.getAttributeValue(nameSpace, "pdT");
        pdB = attrs.getAttributeValue(nameSpace, "pdB");
        pdL = attrs.getAttributeValue(nameSpace, "pdL");
        pdR = attrs.getAttributeValue(nameSpace, "pdR");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Normal measurement runs first, so the params changed below affect the parent's next
        // layout, not the measurement just finished.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (lp == null) {
            return;
        }
        if (lp.equals("r")) {
            // lp="r" needs a RelativeLayout parent; if the parent supplied another LayoutParams
            // type, this cast throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            int[] arrs = calcWidthAndHeight(w, h);
            if (arrs != null) {
                layoutParams.width = arrs[0];
                layoutParams.height = arrs[1];
            }
            if (TopM != null) {
                // Example: TopM="5" on a 1920 px high screen gives 96 px, with any fraction
                // truncated by the cast. Margins are only null-checked, so an empty or non-numeric
                // value makes Float.valueOf throw NumberFormatException.
                layoutParams.topMargin = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(TopM) / 100)));
            }
            if (ButM != null) {
                layoutParams.bottomMargin = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(ButM) / 100)));
            }
            if (LeM != null) {
                layoutParams.leftMargin = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(LeM) / 100)));
            }
            if (RiM != null) {
                layoutParams.rightMargin = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(RiM) / 100)));
            }
            // Writes the params back so the parent picks up the new size and margins.
            this.setLayoutParams(layoutParams);
        } else if (lp.equals("l")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            int[] arrs = calcWidthAndHeight(w, h);
            if (arrs != null) {
                layoutParams.width = arrs[0];
                layoutParams.height = arrs[1];
            }
            if (TopM != null) {
                layoutParams.topMargin = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(TopM) / 100)));
            }
            if (ButM != null) {
                layoutParams.bottomMargin = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(ButM) / 100)));
            }
            if (LeM != null) {
                layoutParams.leftMargin = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(LeM) / 100)));
            }
            if (RiM != null) {
                layoutParams.rightMargin = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(RiM) / 100)));
            }
            this.setLayoutParams(layoutParams);
        }

        setPadding();
    }

    /**
     * Returns {width, height} in px, or null when neither is set so the caller keeps the XML size.
     * A single value makes a square: w="50" alone on a 1080 px wide screen gives {540, 540}.
     */
    private int[] calcWidthAndHeight(String w, String h) {
        int[] result = new int[2];
        if (w != null && h != null) {
            result[0] = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(w) / 100)));
            result[1] = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(h) / 100)));
        } else if (w != null && h == null) {
            result[0] = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(w) / 100)));
            result[1] = result[0];
        } else if (w == null && h != null) {
            result[1] = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(h) / 100)));
            result[0] = result[1];
        } else {
            return null;
        }
        return result;
    }

    /**
     * A non-empty pd sets all four sides and overrides the per-side values. Otherwise, any
     * non-empty side value sets padding, and the unset sides become 0 instead of keeping their XML
     * padding.
     */
    private void setPadding() {
        if (pd != null && !pd.equals("")) {
            // Example: pd="2" on a 1080 px wide screen gives 21 px on every side (21.6 truncated);
            // vertical sides also scale by width here.
            int padding = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(pd) / 100)));
            setPadding(padding, padding, padding, padding);
        } else if ((pdT != null && !pdT.equals(""))
                || (pdB != null && !pdB.equals(""))
                || (pdL != null && !pdL.equals(""))
                || (pdR != null && !pdR.equals(""))) {
            int pdt = 0, pdb = 0, pdl = 0, pdr = 0;
            if (pdT != null && !pdT.equals("")) {
                pdt = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(pdT) / 100)));
            }
            if (pdB != null && !pdB.equals("")) {
                pdb = (int) ((SizeUtil.getScreenHeight() * (Float.valueOf(pdB) / 100)));
            }
            if (pdL != null && !pdL.equals("")) {
                pdl = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(pdL) / 100)));
            }
            if (pdR != null && !pdR.equals("")) {
                pdr = (int) ((SizeUtil.getScreenWidth() * (Float.valueOf(pdR) / 100)));
            }

            // View.setPadding takes left, top, right, bottom, which is why the computed values are
            // reordered.
            setPadding(pdl, pdt, pdr, pdb);
        }
    }

}
