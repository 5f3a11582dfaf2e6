/*
 * Walks external storage depth first and turns every file whose lower-cased name ends in ".pdf"
 * into a PdfFile carrying its path, name, size and modification time; files of any other type are
 * passed over.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the PDF files on external storage.
 */
public class PdfFileUtils {

    /** Every *.pdf under external storage, named without ".pdf". */
    public static ArrayList<PdfFile> listPdfFiles(Context context) {
        ArrayList<PdfFile> list = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), list);
        return list;
    }

    private static void collect(File dir, ArrayList<PdfFile> list) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder it cannot read, so that folder is skipped instead of
        // ending the scan.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, list);
            } else if (file.getName().toLowerCase().endsWith(".pdf")) {
                PdfFile pdf = new PdfFile();
                pdf.path = file.getPath();
                pdf.name = file.getName().substring(0, file.getName().length() - 4);
                pdf.size = file.length();
                pdf.lastModified = file.lastModified();
                list.add(pdf);
            }
        }
    }
}
