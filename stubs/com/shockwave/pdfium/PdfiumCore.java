// Stands in for PdfiumAndroid's PdfiumCore (the PDF renderer): opens documents from bytes.
package com.shockwave.pdfium;

public final class PdfiumCore {

    // Opens a document from its bytes with a password (null for none).
    public PdfDocument newDocument(byte[] data, String password) {
        return new PdfDocument(data, password);
    }
}
