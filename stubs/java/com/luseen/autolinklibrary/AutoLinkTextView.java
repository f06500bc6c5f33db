// Stand-in for AutoLinkTextView: a plain TextView that marks the URLs and @mentions of its text
// as clickable spans and reports a tap with the mode and the matched text.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {
    private static final Pattern MENTION = Pattern.compile("(?<![\\w@/])@[\\p{L}0-9_.]*[\\p{L}0-9_]");

    private AutoLinkMode[] modes = new AutoLinkMode[0];
    private AutoLinkOnClickListener listener;
    private Integer mentionModeColor;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        this.modes = modes;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setMentionModeColor(int color) {
        this.mentionModeColor = color;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (AutoLinkMode mode : modes) {
            Matcher matcher = (mode == AutoLinkMode.MODE_URL ? Patterns.WEB_URL : MENTION).matcher(spannable);
            while (matcher.find()) {
                // A match that overlaps one found for an earlier mode is left to that mode.
                if (spannable.getSpans(matcher.start(), matcher.end(), LinkSpan.class).length == 0) {
                    spannable.setSpan(new LinkSpan(mode, matcher.group()), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

    private final class LinkSpan extends ClickableSpan {
        private final AutoLinkMode mode;
        private final String matchedText;

        LinkSpan(AutoLinkMode mode, String matchedText) {
            this.mode = mode;
            this.matchedText = matchedText;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onAutoLinkTextClick(mode, matchedText);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // The super call underlines every link here, while the library draws its links without
            // an underline unless enableUnderLine is called.
            super.updateDrawState(paint);
            if (mode == AutoLinkMode.MODE_MENTION && mentionModeColor != null) {
                paint.setColor(mentionModeColor);
            }
        }
    }
}
