/*
 * Chooses whether highlighting colors the text's background or the text itself.
 */
package com.fenronia.csjt.widget.hightLightView;

public enum HighlightMode {
    BACKGROUND, TEXT
}
