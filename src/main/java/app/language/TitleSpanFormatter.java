package app.language;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.velritia.analogclock.clocklivewallpaper.R;

import kotlin.text.StringsKt;

public final class TitleSpanFormatter {

    public final Context context;

    public TitleSpanFormatter(Context context) {
        this.context = context;
    }

    /**
     * Colours the text up to firstWord.length() with primary_500 and the rest white. For "Select
     * Language" the first word is "Select", so the spans are 0..6 and 6..15, with the space
     * white.
     */
    public final SpannableString styleText(String fullText) {
        Context ctx = this.context;
        ctx.getResources();

        // Create SpannableString
        SpannableString spannable = new SpannableString(fullText);

        // First word
        String firstWord = StringsKt.substringBefore(fullText, " ", fullText);

        // Colors
        // firstWord is a prefix of fullText (all of it when there is no space), so the spans fit.
        int primaryColor =
                ContextCompat.getColor(ctx, R.color.primary_500);
        
        int whiteColor =
                ContextCompat.getColor(ctx, R.color.white);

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
