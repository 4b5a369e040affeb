// Stand-in for the printer library (not served): draws the DocumentView's content into a bitmap and
// writes it as a one-page PDF (a JPEG image on a page of its size) into the given folder.
package com.otaliastudios.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PdfPrinter {
    private final DocumentView document;
    private final PrintCallback callback;

    public PdfPrinter(DocumentView document, PrintCallback callback) {
        this.document = document;
        this.callback = callback;
    }

    public void print(String printId, File directory, String filename) {
        File file = new File(directory, filename.endsWith(".pdf") ? filename : filename + ".pdf");
        try {
            // Only the DocumentView's first child is drawn here, as a bitmap on one page of its
            // own size, whereas the library's DocumentView splits its content into pages and
            // prints each of them.
            View content = document.getChildCount() > 0 ? document.getChildAt(0) : document;
            int width = Math.max(content.getWidth(), 1);
            int height = Math.max(content.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            content.draw(canvas);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            directory.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                writePdf(out, jpeg.toByteArray(), width, height);
            }
            callback.onPrint(printId, file);
        } catch (IOException | RuntimeException e) {
            callback.onPrintFailed(printId, e);
        }
    }

    private static void writePdf(OutputStream out, byte[] jpeg, int width, int height) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        String content = "q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "]"
                        + " /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>",
                null,
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        write(pdf, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.size());
            write(pdf, (i + 1) + " 0 obj\n");
            if (objects[i] == null) {
                write(pdf, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length "
                        + jpeg.length + " >>\nstream\n");
                pdf.write(jpeg);
                write(pdf, "\nendstream");
            } else {
                write(pdf, objects[i]);
            }
            write(pdf, "\nendobj\n");
        }
        int xref = pdf.size();
        write(pdf, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
