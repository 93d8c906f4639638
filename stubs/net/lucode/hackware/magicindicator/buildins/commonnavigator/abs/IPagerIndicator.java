/* Stand-in for the MagicIndicator library (net.lucode.hackware, not served on Maven Central): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The marker a CommonNavigator draws under its titles. */
public interface IPagerIndicator {
    /** The title views, in page order, whose bounds the marker follows. */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
