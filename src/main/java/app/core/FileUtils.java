package app.core;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * File operations of the row menu.
 */
public class FileUtils {

    /** Renames the file in its folder to newName, keeping the ".pdf" ending; returns the new file. */
    public static File renameFile(Context context, File file, String newName) {
        File renamed = new File(file.getParent(), newName.endsWith(".pdf") ? newName : newName + ".pdf");
        file.renameTo(renamed);
        return renamed;
    }

    /** Tells the media index that the file at path was added, changed or removed. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
