package W2;

import android.content.Context;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

/** A source a PDF document opens from. */
public interface a_2 {
    PdfDocument t(Context context, PdfiumCore core, String password);
}
