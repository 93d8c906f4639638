package com.fenronia.csjt.widget.wheel;

/**
 * Scrolling start and end always come as a pair for the same wheel.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 滚轮开始滚动回调接口
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 滚轮结束滚动回调接口
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
