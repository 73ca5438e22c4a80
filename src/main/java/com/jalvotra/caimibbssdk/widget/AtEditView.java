/*
 * A text field that keeps @-mentions as single units. refreshMentions recolours every match of
 * MENTION and records where each one ends. The attached watcher, key and click listeners reach the
 * view's private state (range selection, ignore flag, mention ends, patterns) through the static
 * accessors, and use highlightMention, handleDelete and isInsideRange. Once a listener is set, the
 * request object lets "@" start BBSAtActivity for a result, and insertAt then puts the chosen name
 * in.
 */
package com.jalvotra.caimibbssdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.jalvotra.caimibbssdk.BBSAtActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AtClickListener;
import unnamed.AtKeyListener;
import unnamed.AtSelectionListener;
import unnamed.AtTextWatcher;
import unnamed.BbsNavigator;
import unnamed.ColorIds;
import unnamed.MentionRange;

/**
 * An editor whose @-mentions ("@name" or "@name[code]") are coloured and handled as one piece: deleting next
 * to one removes it whole, the cursor is kept out of them (AtKeyListener, AtClickListener), and typing "@"
 * opens the mention picker, whose name is then inserted (AtTextWatcher, request 111).
 */
public class AtEditView extends EditText {

    /** Told the address of a mention the user wants to open. */
    public interface AtListener {
        void atListener(String url);
    }

    private static final Pattern MENTION = Pattern.compile("@[^@\\s]+");

    private AtListener atListener;
    /**
     * onAtSelected forwards to the outer atListener; getAtListener hands this object out only
     * while that listener is set.
     */
    private final AtSelectionListener requests = new AtSelectionListener() {
        @Override
        public void onAtSelected(String url) {
            atListener.atListener(url);
        }

        @Override
        public void onAtRequested() {
            // startActivityForResult needs an Activity, so from any other context the picker is
            // not opened.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), BBSAtActivity.class),
                        BbsNavigator.REQUEST_CODE_111);
            }
        }
    };
    /**
     * End offsets of the mentions in text order, rebuilt by each refreshMentions.
     */
    private final List<Integer> mentionEnds = new ArrayList<Integer>();
    private boolean rangeSelected;
    private boolean ignoringChange;
    private MentionRange selectedRange;

    public AtEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new AtTextWatcher(this));
        setOnKeyListener(new AtKeyListener(this));
        setOnClickListener(new AtClickListener(this));
    }

    public void setmAtListener(AtListener listener) {
        this.atListener = listener;
    }

    /** Inserts a picked name at the cursor, with its "@" unless the user typed that already. */
    public void insertAt(String name, boolean withAt) {
        // Raised before the insert so the change the watcher receives is marked as the view's own;
        // it is read and reset through isIgnoringChange and setIgnoringChange.
        ignoringChange = true;
        // Spaces are removed so the name stays one MENTION match, and the trailing space ends it:
        // the name "Li Lei" with withAt gives "@LiLei ".
        String text = (withAt ? "@" : "") + name.replace(" ", "") + " ";
        // getSelectionStart is -1 when there is no cursor; in that case the text goes at the
        // start.
        int at = Math.max(getSelectionStart(), 0);
        getText().insert(at, text);
        refreshMentions();
        // The cursor goes after the inserted text: inserting 7 characters at 4 leaves it at 11.
        setSelection(at + text.length());
    }

    public void refreshAtText() {
        refreshMentions();
        setSelection(getText().length());
    }

    /** Colours every mention again and remembers where each ends. */
    public void refreshMentions() {
        Editable text = getText();
        // Only colour spans are removed; the grey background of a selected mention stays until
        // clearHighlight.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        mentionEnds.clear();
        Matcher m = MENTION.matcher(text.toString());
        int color = getResources().getColor(ColorIds.bbs_atBlue);
        while (m.find()) {
            text.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mentionEnds.add(m.end());
        }
    }

    // State used by the mention helpers.

    public static boolean isRangeSelected(AtEditView view) {
        return view.rangeSelected;
    }

    public static void setRangeSelected(AtEditView view, boolean selected) {
        view.rangeSelected = selected;
    }

    public static MentionRange getSelectedRange(AtEditView view) {
        return view.selectedRange;
    }

    public static void setSelectedRange(AtEditView view, MentionRange range) {
        view.selectedRange = range;
    }

    public static boolean isIgnoringChange(AtEditView view) {
        return view.ignoringChange;
    }

    public static void setIgnoringChange(AtEditView view, boolean ignoring) {
        view.ignoringChange = ignoring;
    }

    /** Null until a listener is set; then "@" typed opens the picker. */
    public static AtSelectionListener getAtListener(AtEditView view) {
        return view.atListener == null ? null : view.requests;
    }

    public static List<Integer> getMentionEnds(AtEditView view) {
        return view.mentionEnds;
    }

    public static Pattern getMentionPattern(AtEditView view) {
        return MENTION;
    }

    public static Pattern getClickPattern(AtEditView view) {
        return MENTION;
    }

    /** Marks a mention (up to {@code end}) as selected: the next delete removes it whole. */
    public static void highlightMention(AtEditView view, Matcher m, int end) {
        // The highlight runs from the match start to end; the caller chooses end, and it may
        // differ from m.end().
        view.getText().setSpan(new BackgroundColorSpan(Color.LTGRAY), m.start(), end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void clearHighlight(AtEditView view) {
        Editable text = view.getText();
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            text.removeSpan(span);
        }
    }

    /** A delete right after a mention removes the whole mention. */
    public static boolean handleDelete(AtEditView view, Matcher m) {
        // Acts only with a collapsed cursor exactly at the mention's end. In "hi @bob x" the match
        // is 3 to 7, and a cursor at 7 deletes "@bob", leaving "hi  x".
        if (view.getSelectionStart() != m.end() || view.getSelectionEnd() != m.end()) {
            return false;
        }
        // Flagged first so the text watcher treats the removal as the view's own.
        view.ignoringChange = true;
        view.getText().delete(m.start(), m.end());
        // Offsets after the deleted mention have shifted, so the colours and mentionEnds are
        // rebuilt.
        view.refreshMentions();
        return true;
    }

    public static boolean isInsideRange(AtEditView view, int index, int start, int end) {
        // Strict on both sides: with start 3 and end 8, indexes 3 and 8 are outside, and 4 through
        // 7 are inside.
        return index > start && index < end;
    }
}
