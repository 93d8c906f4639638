/*
 * Shows five tappable star images in a row and keeps a zero-based rating that lights every star up
 * to and including the chosen index. A tap maps the star's view id to its index and passes it
 * through setRating, which repaints the stars, and then notifies the optional item listener. The
 * focusable flag gates only taps, so setRating still works when called from code.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

import java.util.ArrayList;

/**
 * 自定义的RatingBar
 */
public class ErShuRatingBar extends LinearLayout implements View.OnClickListener {
    ImageView iv1, iv2, iv3, iv4, iv5;
    ArrayList<ImageView> imageViews;
    int rating = 0;
    Context context;
    boolean focusable = true;

    public ErShuRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        imageViews = new ArrayList<ImageView>();
        // The layout is inflated with no parent and then added as the single child, so the stars
        // sit inside that inflated layout rather than directly in this LinearLayout.
        View view = View.inflate(context, R.layout.view_retingbar, null);
        iv1 = view.findViewById(R.id.iv_rating1);
        iv2 = view.findViewById(R.id.iv_rating2);
        iv3 = view.findViewById(R.id.iv_rating3);
        iv4 = view.findViewById(R.id.iv_rating4);
        iv5 = view.findViewById(R.id.iv_rating5);
        iv1.setOnClickListener(this);
        iv2.setOnClickListener(this);
        iv3.setOnClickListener(this);
        iv4.setOnClickListener(this);
        iv5.setOnClickListener(this);
        // The list order, iv1 to iv5, is the index that setRating compares against, so a new star
        // must be added here in its place.
        imageViews.add(iv1);
        imageViews.add(iv2);
        imageViews.add(iv3);
        imageViews.add(iv4);
        imageViews.add(iv5);
        this.addView(view);
    }

    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < imageViews.size(); i++) {
            // The test is inclusive: rating 0 lights the first star, rating 2 lights the first
            // three, a negative rating lights none, and 4 or more lights all five.
            if (i <= rating) {
                imageViews.get(i).setBackgroundResource(R.mipmap.rb_pressed);
            } else {
                imageViews.get(i).setBackgroundResource(R.mipmap.rb_normal);
            }
        }
    }

    public int getRating() {
        return rating;
    }

    RatingBarItemClicListner itemClicListner;

    @Override
    public void onClick(View v) {
        if (!focusable) return;
        // Stays 0 if the id matches no star, which lights just the first one.
        int position = 0;
        switch (v.getId()) {
            case R.id.iv_rating1:
                position = 0;
                break;
            case R.id.iv_rating2:
                position = 1;
                break;
            case R.id.iv_rating3:
                position = 2;
                break;
            case R.id.iv_rating4:
                position = 3;
                break;
            case R.id.iv_rating5:
                position = 4;
                break;
        }
        // The stars are repainted before the listener runs, so the listener can read the new value
        // through getRating.
        setRating(position);
        if (itemClicListner != null) {
            itemClicListner.click(position);
        }
    }

    /**
     * Overrides View.setFocusable without calling super, so here it only decides whether taps
     * change the rating.
     */
    public void setFocusable(boolean focusable) {

        this.focusable = focusable;
    }

    /**
     * Gives every star a square size of widthdp converted to pixels. paddingRight and paddingLeft
     * become right and left margins, and each is applied only when its dp value is nonzero;
     * otherwise the LayoutParams default stays.
     */
    public void setRetingBarSize(int widthdp, int paddingRight, int paddingLeft) {

        int width = SizeUtil.dip2px(context, widthdp);
        int left = SizeUtil.dip2px(context, paddingLeft);
        int lightWidth = SizeUtil.dip2px(context, paddingRight);
        for (ImageView iv : imageViews) {
            LayoutParams lp = new LayoutParams(width, width);
            if (paddingRight != 0) {
                lp.rightMargin = lightWidth;
            }
            if (paddingLeft != 0) {
                lp.leftMargin = left;
            }
            iv.setLayoutParams(lp);
        }
    }


    public void setItemClicListner(RatingBarItemClicListner itemClicListner) {
        this.itemClicListner = itemClicListner;
    }

    public interface RatingBarItemClicListner {
        void click(int position);
    }
}
