// Stand-in for Autocomplete's CharPolicy: the popup opens when the word before the cursor starts
// with the trigger char; the query is the rest of that word, up to a space.
package com.otaliastudios.autocomplete;

import android.text.Spannable;
import android.text.Spanned;

public class CharPolicy implements AutocompletePolicy {
    private final char character;

    /** Marks where the query starts; it grows as the query is typed. */
    private static final class QuerySpan {
    }

    public CharPolicy(char character) {
        this.character = character;
    }

    @Override
    public boolean shouldShowPopup(Spannable text, int cursorPos) {
        if (cursorPos <= 0 || cursorPos > text.length()) {
            return false;
        }
        // Walks back over the word before the cursor to the trigger char, which must start a word.
        int start = cursorPos;
        while (start > 0 && text.charAt(start - 1) != character && !Character.isWhitespace(text.charAt(start - 1))) {
            start--;
        }
        if (start == 0 || text.charAt(start - 1) != character) {
            return false;
        }
        if (start > 1 && !Character.isWhitespace(text.charAt(start - 2))) {
            return false;
        }
        onDismiss(text);
        text.setSpan(new QuerySpan(), start, cursorPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return true;
    }

    @Override
    public boolean shouldDismissPopup(Spannable text, int cursorPos) {
        int[] range = getQueryRange(text);
        if (range == null || range[0] < 1 || text.charAt(range[0] - 1) != character) {
            return true;
        }
        if (cursorPos < range[0] || cursorPos > range[1]) {
            return true;
        }
        for (int i = range[0]; i < range[1]; i++) {
            if (Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CharSequence getQuery(Spannable text) {
        int[] range = getQueryRange(text);
        return range == null ? "" : text.subSequence(range[0], range[1]);
    }

    @Override
    public void onDismiss(Spannable text) {
        for (QuerySpan span : text.getSpans(0, text.length(), QuerySpan.class)) {
            text.removeSpan(span);
        }
    }

    /** The start (just after the trigger char) and end of the query being typed, or null. */
    public static int[] getQueryRange(Spannable text) {
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);
        if (spans.length == 0) {
            return null;
        }
        return new int[] {text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])};
    }
}
