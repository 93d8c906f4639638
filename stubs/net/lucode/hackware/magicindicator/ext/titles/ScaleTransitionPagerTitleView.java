/* Stand-in for the MagicIndicator library (net.lucode.hackware, not served on Maven Central): only the members this app calls. */
package net.lucode.hackware.magicindicator.ext.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** A text title that grows to full size as its page is selected and shrinks as it is left. */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        // Colour jumps on select; the library blends it mid-swipe.
        float scale = mMinScale + (1f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        float scale = 1f + (mMinScale - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
