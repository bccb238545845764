// Stands in for PdfiumAndroid's PdfDocument: a document opened from its bytes.
package com.shockwave.pdfium;

public final class PdfDocument {
    public final byte[] data;
    public final String password;

    PdfDocument(byte[] data, String password) {
        this.data = data;
        this.password = password;
    }
}
