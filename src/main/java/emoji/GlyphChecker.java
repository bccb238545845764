package emoji;

import android.text.TextPaint;

/* Asks a paint whether the font can draw a character sequence. */
public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    public final TextPaint paint;

    public GlyphChecker(TextPaint paint) {
        this.paint = paint;
    }
}
