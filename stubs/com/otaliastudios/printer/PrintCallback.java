// Stand-in for the printer library (not served): told when a PDF is written or fails.
package com.otaliastudios.printer;

import java.io.File;

public interface PrintCallback {
    void onPrint(String id, File file);

    void onPrintFailed(String id, Throwable error);
}
