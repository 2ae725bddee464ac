package app.language;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import c6.g_2;

import com.velritia.analogclock.clocklivewallpaper.R;

public final class TitleSpanFormatter {

    public final Context context;

    public TitleSpanFormatter(Context context) {
        this.context = context;
    }

    /**
     * Colours the text up to firstWord.length() with primary_500 and the rest white. If g0
     * returned "Select" for "Select Language", spans would be 0..6 and 6..15, with the space
     * white.
     */
    public final SpannableString styleText(String fullText) {
        Context ctx = this.context;
        ctx.getResources();

        // Create SpannableString
        SpannableString spannable = new SpannableString(fullText);

        // First word
        String firstWord = g_2.g0(fullText, " ");

        // Colors
        Object holder = a0.g_2.a;

        // setSpan throws if firstWord is longer than fullText, so g0 must return a prefix-length
        // piece.
        int primaryColor =
                a0.c_2.a(ctx, R.color.primary_500);
        
        int whiteColor =
                a0.c_2.a(ctx, R.color.white);

        // First word color
        spannable.setSpan(
                new ForegroundColorSpan(primaryColor),
                0,
                firstWord.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Remaining text color
        spannable.setSpan(
                new ForegroundColorSpan(whiteColor),
                firstWord.length(),
                fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }
}
