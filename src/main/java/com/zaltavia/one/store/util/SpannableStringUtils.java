/*
 * Wraps a SpannableStringBuilder so callers can chain appends and mark the newest piece clickable.
 */
package com.zaltavia.one.store.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds a text piece by piece; a span set after append() covers the piece appended last.
 */
public final class SpannableStringUtils {
    private SpannableStringUtils() {
    }

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start offset of the last appended piece. It stays 0 until append is called, so a span
         * set right after getBuilder covers the opening text.
         */
        private int start;

        private Builder(CharSequence text) {
            builder.append(text);
        }

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later; for
            // example, "Agree " followed by append("terms") spans offsets 6 to 11.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the builder itself, so later calls on this Builder still change the returned
            // text.
            return builder;
        }
    }
}
