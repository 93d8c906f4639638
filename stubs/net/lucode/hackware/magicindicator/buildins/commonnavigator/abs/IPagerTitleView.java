/* Stand-in for the MagicIndicator library (net.lucode.hackware, not served on Maven Central): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title of a CommonNavigator, told how selected it is as the pager moves. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Part of the way (0 to 1) this title has become the selected one. */
    void onEnter(int index, int totalCount, float enterPercent);

    /** Part of the way (0 to 1) this title has stopped being the selected one. */
    void onLeave(int index, int totalCount, float leavePercent);
}
