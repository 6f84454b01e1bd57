/*
 * Makes bracketed parts of a string clickable: it strips the brackets, remembers each enclosed
 * range and attaches caller-supplied spans in order. Ranges without a supplied span get a
 * ClickableSpan that does nothing.
 */
package it.vodafone.my190.presentation.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LinkSpanHelper {

    private final String openBracket = "[";
    private final String closeBracket = "]";

    private Context context;

    public LinkSpanHelper(Context context) {
        this.context = context;
    }

    /**
     * Each pass deletes the next open and close bracket, so the indexes refer to the stripped
     * text. For "Read [terms] and [privacy]" this gives the ranges (5,10) for "terms" and (15,22)
     * for "privacy" in "Read terms and privacy". The loop ends when no open bracket remains.
     */
    public void setLinkSpans(TextView textView, String sourceString, List<?> spans, boolean overrideTextColor) {
        List<SpanRange> ranges = new ArrayList<>();
        final StringBuilder builder = new StringBuilder(sourceString);
        int idxOpen = 0;
        int idxClose = 0;
        int startOpen = -1;
        int endClose = -1;
        while (idxOpen >= 0) {
            // find open bracket
            idxOpen = builder.indexOf(openBracket, idxOpen);
            if (idxOpen != -1) {
                builder.deleteCharAt(idxOpen);
                startOpen = idxOpen;
            }

            // find close bracket
            idxClose = builder.indexOf(closeBracket, idxClose);
            if (idxClose != -1) {
                builder.deleteCharAt(idxClose);
                endClose = idxClose;
            }

            // setup span
            if (startOpen != -1 && endClose != -1) {
                // Each search resumes one past the last match, so the next pair is looked for
                // after the range just recorded.
                idxOpen++;
                idxClose++;
                ranges.add(new SpanRange(startOpen, endClose));
                startOpen = -1;
                endClose = -1;
            }
        }

        final SpannableString spannable = new SpannableString(builder);
        for (int i=0; i < ranges.size(); i++) {
            int end = ranges.get(i).end;
            if (i < spans.size()) {
                // An empty pair such as "[]" gives start equal to end, so the supplied span is
                // widened by one character when one follows; the default span is not widened.
                if (ranges.get(i).end == ranges.get(i).start && ranges.get(i).end < spannable.length()) {
                    end = ranges.get(i).end+1;
                }
                spannable.setSpan(spans.get(i), ranges.get(i).start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Default ClickableSpan for ranges beyond the supplied spans; clicking it does
                // nothing.
                spannable.setSpan(createClickableSpan(context), ranges.get(i).start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (overrideTextColor) {
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.black));
        }
        // A transparent highlight hides the colored block the movement method draws on the tapped
        // span.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wraps one span in a list, so it applies to the first bracketed range and any further ranges
     * get the default span.
     */
    public void setLinkSpan(TextView textView, String sourceString, Object spans, boolean overrideTextColor) {
        List<Object> spansList = new ArrayList<>();
        spansList.add(spans);
        setLinkSpans(textView, sourceString, spansList, overrideTextColor);
    }

    private class SpanRange {
        private int start;
        private int end;

        SpanRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    private ClickableSpan createClickableSpan(Context context) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
        };
    }

}
