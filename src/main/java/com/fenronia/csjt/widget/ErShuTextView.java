/*
 * Shows text whose size, width, height, margins and padding come from custom XML percentage
 * attributes, using the same measure-time steps as ErShuRelativeLayout plus a text size. The
 * two-argument constructor stores each attribute string and applies "ts" at once. onMeasure then
 * rewrites the parent LayoutParams chosen by "lp" and sets padding. Without "lp", only the text
 * size takes effect.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.utils.SizeUtil;

public class ErShuTextView extends TextView {
    // 按屏幕比例动态设置View的宽高、边距和内边距
    Context context;
    String nameSpace = "http://schemas.android.com/apk/res-auto";

    /**
     * Same percentage strings as the layout version, plus ts, the text size as a percentage of
     * screen height; null means absent.
     */
    String lp, w, h, TopM, ButM, LeM, RiM, pd, pdT, pdB, pdL, pdR, ts;

    /**
     * Without attributes, the text size stays at its default and onMeasure leaves the layout
     * params alone.
     */
    public ErShuTextView(Context context) {
        super(context);
        this.context = context;
    }

    public ErShuTextView(Context context, AttributeSet attrs) {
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
        ts = attrs.getAttributeValue(nameSpace, "ts");
        // Runs at construction, before any measure pass, so the text is measured at the new size
        // from the first layout onward.
        setErShuTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // TextView measures its text first; the percentage sizes below replace the layout params
        // for the parent's next layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (lp == null) {
            return;
        }
        if (lp.equals("r")) {
            // Requires a RelativeLayout parent; params of another type make this cast throw
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            int[] arrs = calcWidthAndHeight(w, h);
            if (arrs != null) {
                layoutParams.width = arrs[0];
                layoutParams.height = arrs[1];
            }
            if (TopM != null) {
                // Only null is checked, so an empty or non-numeric value throws
                // NumberFormatException. Example: TopM="10" on a 1920 px high screen gives 192 px.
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
     * Returns null when neither w nor h is set. A single value gives a square from its own axis:
     * h="10" alone on a 1920 px high screen gives {192, 192}.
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
     * pd overrides the four side values; when only some sides are set, the rest are forced to 0.
     * Blank strings count as absent.
     */
    private void setPadding() {
        if (pd != null && !pd.equals("")) {
            // Uniform padding scales by screen width only, so the top and bottom padding depend on
            // width as well.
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

            // The argument order is left, top, right, bottom.
            setPadding(pdl, pdt, pdr, pdb);
        }
    }

    /**
     * Example: ts="3" on a 1920px-high screen gives 57.6 px.
     */
    private void setErShuTextSize() {
        // A missing or blank ts keeps the XML or default text size.
        if (ts == null || ts.equals("")) {
            return;
        }
        float st = SizeUtil.getScreenHeight() * (Float.valueOf(ts) / 100);
        // COMPLEX_UNIT_PX takes the value as raw pixels, so neither sp scaling nor the user's
        // font-scale setting applies.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, st);
    }
}
