/*
 * ImageView that replaces its XML size, margins and padding with values given as percentages of
 * the screen. The constructor keeps the raw attribute strings. On each measure, once the
 * superclass has measured the image, they are turned into pixels from SizeUtil's screen width or
 * height. The results go into the LayoutParams class that lp names, and padding follows.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenronia.csjt.utils.SizeUtil;

/**
 * 功能:解析自己设置的属性,重新设置自己的宽度和高度
 */
public class ErShuImageView extends ImageView {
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

    /**
     * Without an AttributeSet every field stays null, so the view behaves like a plain ImageView.
     */
    public ErShuImageView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Absent attributes come back as null; empty or numeric strings are kept as they are for later
     * parsing.
     */
    public ErShuImageView(Context context, AttributeSet attrs) {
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
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The image is measured normally first. The new LayoutParams set below take effect when
        // the requested relayout measures the view again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (lp != null) {//如果不存在则不处理控件的信息
            // The cast follows lp, not the real parent, so lp must match the container the view
            // sits in. A value other than r or l leaves size and margins alone and only applies
            // padding.
            if (lp.equals("r")) {
                RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) getLayoutParams();
                int[] result;
                // Width and height change only if w or h is present; when both are absent the
                // helper returns null and the XML dimensions remain.
                if ((result = calcWidthAndHeight(w, h)) != null) {
                    lparam.width = result[0];
                    lparam.height = result[1];
                }
                // Top and bottom margins use screen height, left and right use screen width; LeM 3
                // on a 1080 px wide screen gives 32 px after truncation.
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
            // Padding is applied for any non-null lp, including values that matched neither
            // branch.
            setPadding();
        }
    }

    /**
     * 功能:根据百分比处理自己设置的宽高
     *
     * @param w 宽度占屏幕宽度的百分比
     * @param h 高度占屏幕高度的百分比
     */
    private int[] calcWidthAndHeight(String w, String h) {
        int iw, ih;
        // Each percentage is divided by 100 and multiplied by the matching screen side: h 25 on a
        // 1920 px tall screen gives 480 px.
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
        // pd takes precedence over pdT, pdB, pdL and pdR. Its single value, scaled by screen
        // width, goes on all four sides.
        if (pd != null && !pd.equals("")) {
            int pds = (int) (SizeUtil.getScreenWidth() * (Float.valueOf(pd) / 100f));
            this.setPadding(pds, pds, pds, pds);
        } else if ((pdT != null && !pdT.equals("")) || (pdB != null && !pdB.equals("")) ||
                (pdL != null && !pdL.equals("")) || (pdR != null && !pdR.equals(""))) {
            // Unset sides default to 0 px. Vertical padding scales with screen height and
            // horizontal padding with screen width, e.g. pdT 1 on 1920 px gives 19 px.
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
}
