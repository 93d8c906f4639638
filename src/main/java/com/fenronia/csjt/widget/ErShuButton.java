/*
 * Button that sizes itself from percentage attributes in the app's XML namespace instead of from
 * fixed dimensions. The two-argument constructor copies each attribute string into a field. After
 * the normal measure, onMeasure turns width, height and margins into pixels as shares of the
 * screen width or height. It writes them into the parent-specific LayoutParams, then applies
 * padding and text size the same way. Every value comes from SizeUtil screen sizes, not from the
 * parent's size.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenronia.csjt.utils.SizeUtil;

public class ErShuButton extends Button {
    Context context;
    //解析属性的命名空间 字符串一般固定为如下值
    String nameSpace = "http://schemas.android.com/apk/res-auto";
    //解析的属性
    String lp;//父容器的布局类型(r:RelativeLayout，l:LinearLayout)
    String w;//为自己设定的宽度的百分比
    String h;//为自己设定的高度的百分比
    String TopM;//top外间距
    String ButM;//buttom外间距
    String LeM;//letf外间距
    String RiM;//right外间距
    String pd;//四个内间距
    String pdT;//pdTop内间距
    String pdB;//pdButtom内间距
    String pdL;//pdLeft内间距
    String pdR;//pdRight内间距
    String ts;//为自己设定的文字的百分比

    /**
     * Buttons built in code read no attributes, so lp stays null and onMeasure adds nothing to the
     * normal Button sizing.
     */
    public ErShuButton(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * getAttributeValue returns the raw string, or null when the attribute is absent; every later
     * step treats null as not set.
     */
    public ErShuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.lp = attrs.getAttributeValue(nameSpace, "lp");
        this.w = attrs.getAttributeValue(nameSpace, "w");
        this.h = attrs.getAttributeValue(nameSpace, "h");
        this.TopM = attrs.getAttributeValue(nameSpace, "TopM");
        this.ButM = attrs.getAttributeValue(nameSpace, "ButM");
        this.LeM = attrs.getAttributeValue(nameSpace, "LeM");
        this.RiM = attrs.getAttributeValue(nameSpace, "RiM");
        this.pd = attrs.getAttributeValue(nameSpace, "pd");
        this.pdT = attrs.getAttributeValue(nameSpace, "pdT");
        this.pdB = attrs.getAttributeValue(nameSpace, "pdB");
        this.pdL = attrs.getAttributeValue(nameSpace, "pdL");
        this.pdR = attrs.getAttributeValue(nameSpace, "pdR");
        this.ts = attrs.getAttributeValue(nameSpace, "ts");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure runs first so the measured size is valid. setLayoutParams then
        // requests a new layout, so the percentage values take effect on the following pass, which
        // recomputes the same numbers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (lp != null) {//如果不存在则不处理控件的信息
            // lp must name the real parent type, because r casts to RelativeLayout.LayoutParams
            // and l to LinearLayout.LayoutParams. Any other value skips width, height and margins
            // but still applies padding and text size.
            if (lp.equals("r")) {
                RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) getLayoutParams();
                int[] result;
                // Width and height are replaced only when at least one of w and h is given;
                // otherwise the XML values stay.
                if ((result = calcWidthAndHeight(w, h)) != null) {
                    lparam.width = result[0];
                    lparam.height = result[1];
                }
                // Vertical margins scale with screen height and horizontal ones with screen width;
                // TopM 5 on a 1920 px tall screen gives 96 px. Margin strings are checked only for
                // null, so each one must parse as a float.
                if (TopM != null) {
                    lparam.topMargin = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(TopM) / 100f));
                }
                if (ButM != null) {
                    lparam.bottomMargin = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(ButM) / 100f));
                }
                if (LeM != null) {
                    lparam.leftMargin = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(LeM) / 100f));
                }
                if (RiM != null) {
                    lparam.rightMargin = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(RiM) / 100f));
                }
                setLayoutParams(lparam);
            } else if (lp.equals("l")) {
                LinearLayout.LayoutParams lparam = (LinearLayout.LayoutParams) getLayoutParams();
                int[] result;
                if ((result = calcWidthAndHeight(w, h)) != null) {
                    lparam.width = result[0];
                    lparam.height = result[1];
                }
                if (TopM != null) {
                    lparam.topMargin = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(TopM) / 100f));
                }
                if (ButM != null) {
                    lparam.bottomMargin = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(ButM) / 100f));
                }
                if (LeM != null) {
                    lparam.leftMargin = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(LeM) / 100f));
                }
                if (RiM != null) {
                    lparam.rightMargin = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(RiM) / 100f));
                }
                setLayoutParams(lparam);
            }
            // Padding and text size run for any non-null lp, whichever branch above was taken.
            setPadding();
            setErShuTextSize();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 功能:根据百分比处理自己设置的宽高
     *
     * @param w 宽度占屏幕宽度的百分比
     * @param h 高度占屏幕高度的百分比
     */
    private int[] calcWidthAndHeight(String w, String h) {
        int iw, ih;
        // With both given, w 20 on a 1080 px wide screen gives 216 px and h 10 on a 1920 px tall
        // screen gives 192 px; the int cast drops fractions.
        if (w != null && h != null) {
            iw = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(w) / 100f));
            ih = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(h) / 100f));
        } else if (w != null && h == null) {
            iw = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(w) / 100f));
            ih = iw;
        } else if (w == null && h != null) {
            ih = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(h) / 100f));
            iw = ih;
        } else {
            // Null tells the caller to leave the existing width and height untouched.
            return null;
        }

        int[] result = new int[2];
        result[0] = iw;
        result[1] = ih;
        return result;
    }

    /**
     * 功能:设置内间距
     */
    private void setPadding() {
        // A uniform pd wins and the per-side values are then ignored. It uses screen width for all
        // four sides, so pd 2 on 1080 px gives 21 px each.
        if (pd != null && !pd.equals("")) {
            int pds = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(pd) / 100f));
            this.setPadding(pds, pds, pds, pds);
        } else if ((pdT != null && !pdT.equals("")) || (pdB != null && !pdB.equals("")) ||
                (pdL != null && !pdL.equals("")) || (pdR != null && !pdR.equals(""))) {
            // Sides left unset stay 0. Top and bottom scale with screen height, left and right
            // with screen width.
            int pdTop = 0;
            int pdButtom = 0;
            int pdLeft = 0;
            int pdRight = 0;
            if (pdT != null && !pdT.equals("")) {
                pdTop = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(pdT) / 100f));
            }
            if (pdB != null && !pdB.equals("")) {
                pdButtom = (int) (SizeUtil.getScreenHeight() * (Float.valueOf(pdB) / 100f));
            }
            if (pdL != null && !pdL.equals("")) {
                pdLeft = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(pdL) / 100f));
            }
            if (pdR != null && !pdR.equals("")) {
                pdRight = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(pdR) / 100f));
            }
            this.setPadding(pdLeft, pdTop, pdRight, pdButtom);
        }
    }

    /**
     * 功能:设置自己的文字百分比
     */
    private void setErShuTextSize() {
        if (ts != null && !ts.equals("")) {
            // Size is a percentage of screen width passed to setTextSize in pixels; e.g. "4" on
            // 1080 px gives 43.2.
            float txtSize = (float) (SizeUtil.getScreenWidth() * (Float.valueOf(ts) / 100f));
            setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
    }
}
