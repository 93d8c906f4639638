/*
 * Shows a fixed set of guide pictures in a ViewPager, inflating one page per position. Only the
 * last page shows the enter view. Its click is forwarded to the listener set with setEnterListner,
 * and with no listener set the tap does nothing.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.csjt.R;

/**
 * Pages of the first-run guide: one full-screen picture each; the last page has the enter button,
 * which calls the EnterListner.
 */
public class Guide_Adapter extends PagerAdapter {

    /**
     * The page count and order come from this array alone. Adding an image adds a page and moves
     * the enter view to the new last page.
     */
    private static final int[] GUIDE_IMAGES = {R.mipmap.ic_guide1, R.mipmap.ic_guide2, R.mipmap.ic_guide3};

    private final Context context;
    private EnterListner enterListner;

    public Guide_Adapter(Context context) {
        this.context = context;
    }

    /**
     * The listener is read at tap time, so it can be set after pages are built.
     */
    public void setEnterListner(EnterListner enterListner) {
        this.enterListner = enterListner;
    }

    @Override
    public int getCount() {
        return GUIDE_IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = View.inflate(context, R.layout.item_guide, null);
        ImageView image = page.findViewById(R.id.iv_guide);
        // getCount bounds the position, so the index stays inside the array.
        image.setImageResource(GUIDE_IMAGES[position]);
        View enter = page.findViewById(R.id.tv_enter);
        // With three images, only position 2 gets the visible, clickable enter view.
        if (position == GUIDE_IMAGES.length - 1) {
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enterListner != null) {
                        enterListner.enter();
                    }
                }
            });
        } else {
            // Other pages hide the enter view entirely rather than leaving its space.
            enter.setVisibility(View.GONE);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Called when the user taps enter on the last page. */
    public interface EnterListner {
        void enter();
    }
}
