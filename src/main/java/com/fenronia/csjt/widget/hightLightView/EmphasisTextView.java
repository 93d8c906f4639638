/*
 * Marks every non-overlapping occurrence of a stored word in the view's text with one colour span
 * per match. The setters only store the word, the case rule, the mode and the colour, and nothing
 * changes on screen until highlight() rebuilds the text from getText() and passes the spanned copy
 * to setText. A later setText replaces the marks, so highlight() has to be called again after each
 * new text or setting.
 */
package com.fenronia.csjt.widget.hightLightView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * TextView that marks every occurrence of a word in its current text, either with a text colour
 * or a background colour. highlight() works on the text as it is when called.
 */
public class EmphasisTextView extends TextView implements Emphasis {

    private String mTextToHighlight;
    private boolean mCaseInsensitive;
    /**
     * Without a setter call, matches get a yellow background.
     */
    private HighlightMode mHighlightMode = HighlightMode.BACKGROUND;
    private int mHighlightColor = Color.YELLOW;

    public EmphasisTextView(Context context) {
        super(context);
    }

    public EmphasisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmphasisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextToHighlight(String textToHighlight) {
        this.mTextToHighlight = textToHighlight;
    }

    @Override
    public void setCaseInsensitive(boolean isCaseInsensitive) {
        this.mCaseInsensitive = isCaseInsensitive;
    }

    @Override
    public void setHighlightMode(HighlightMode highlightMode) {
        this.mHighlightMode = highlightMode;
    }

    @Override
    public void setTextHighlightColor(int colorResId) {
        // The argument is a colour resource id, not a colour value; an unknown id makes getColor
        // throw Resources.NotFoundException.
        this.mHighlightColor = getResources().getColor(colorResId);
    }

    @Override
    public void setTextHighlightColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse.
        this.mHighlightColor = Color.parseColor(color);
    }

    @Override
    public void highlight() {
        CharSequence current = getText();
        // An empty word would match with zero length at the same index, and indexOf would never
        // move past it, so empty input leaves the text untouched.
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(mTextToHighlight)) {
            return;
        }
        String text = current.toString();
        String word = mTextToHighlight;
        // Matching uses lowered copies, but the spans go on the original text, so the displayed
        // letters keep their case.
        if (mCaseInsensitive) {
            text = text.toLowerCase(Locale.getDefault());
            word = word.toLowerCase(Locale.getDefault());
        }
        // Spans are added to a fresh copy of the text, so old marks from an earlier call go away.
        SpannableString spannable = new SpannableString(current.toString());
        int start = text.indexOf(word);
        while (start >= 0) {
            int end = start + word.length();
            // TEXT colours the letters; any other mode, including null, colours the background.
            Object span = mHighlightMode == HighlightMode.TEXT
                    ? new ForegroundColorSpan(mHighlightColor)
                    : new BackgroundColorSpan(mHighlightColor);
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes at the end of the last match, so matches never overlap: in "aaa"
            // the word "aa" marks only positions 0 to 2.
            start = text.indexOf(word, end);
        }
        setText(spannable);
    }
}
