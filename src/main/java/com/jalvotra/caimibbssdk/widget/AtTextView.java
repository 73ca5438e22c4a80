/*
 * Shows post text whose HTML links become AtSpan links. LinkMovementMethod routes taps on them to
 * the spans, and the view's own click listener reports all other taps. The spanClicked flag, set
 * through setSpanClicked, tells the two apart.
 */
package com.jalvotra.caimibbssdk.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.AtSelectionListener;
import unnamed.AtSpan;

/**
 * Text of a post whose links (mentions, stocks) are tappable: a tapped link goes to onAtSelected with its
 * address, a tap elsewhere on the text to onAtRequested.
 */
public class AtTextView extends TextView {
    private AtSelectionListener atListener;
    /**
     * Cleared after every click, so a link tap suppresses onAtRequested for that one click only.
     */
    private boolean spanClicked;

    public AtTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!spanClicked && atListener != null) {
                    atListener.onAtRequested();
                }
                spanClicked = false;
            }
        });
    }

    public void setAtListener(AtSelectionListener listener) {
        this.atListener = listener;
    }

    /** Turns the text's HTML links into mention links. */
    public void refreshAtLinks() {
        // Parses the current text as HTML. toString drops existing spans, so this must run while
        // the text still holds the markup.
        Spanned html = Html.fromHtml(getText().toString());
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // Each link keeps its range and address; only the span type changes.
            text.setSpan(new AtSpan(this, span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Without a movement method, taps would not reach the link spans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static AtSelectionListener getAtListener(AtTextView view) {
        return view.atListener;
    }

    public static void setSpanClicked(AtTextView view, boolean clicked) {
        view.spanClicked = clicked;
    }
}
