/*
 * Contract for a text view that highlights occurrences of a search string, configured by text,
 * case sensitivity, mode and color.
 */
package com.fenronia.csjt.widget.hightLightView;

public interface Emphasis {

    /**
     可设置需要选中的文字
     textToHighlight
     */
    void setTextToHighlight(String textToHighlight);

    void setCaseInsensitive(boolean isCaseInsensitive);

    /**
     HighlightMode.BACKGROUND 背景色
     HighlightMode.TEXT  文字色
     */
    void setHighlightMode(HighlightMode highlightMode);

    /**
     可设置颜色的位置
     colorResId
     */
    void setTextHighlightColor(int colorResId);

    /**
     可设置颜色的值
     color
     */
    void setTextHighlightColor(String color);

    /**
     * Applies the settings given through the setters above.
     */
    void highlight();

}
