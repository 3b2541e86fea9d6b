// Stand-in for spanbuilder: styled text built piece by piece; each modifier applies to the last text piece.
package com.zrq.spanbuilder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

public class Spans extends SpannableStringBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Spans spans = new Spans();
        private int start;

        public Builder text(CharSequence text) {
            start = spans.length();
            spans.append(text == null ? "" : text);
            return this;
        }

        public Builder text(CharSequence text, int sizeDp, int color) {
            text(text);
            span(new AbsoluteSizeSpan(sizeDp, true));
            return span(new ForegroundColorSpan(color));
        }

        public Builder deleteLine() {
            return span(new StrikethroughSpan());
        }

        public Builder style(TextStyle style) {
            return span(new StyleSpan(style == TextStyle.BOLD ? Typeface.BOLD : Typeface.NORMAL));
        }

        private Builder span(Object what) {
            spans.setSpan(what, start, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Spans build() {
            return spans;
        }
    }
}
