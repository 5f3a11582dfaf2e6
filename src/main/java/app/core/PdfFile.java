package app.core;

import java.io.File;
import java.io.Serializable;

/**
 * One PDF on storage and its row in pdf_table: recent (syncState) marks a recently opened file,
 * updatedAt is in seconds.
 */
public class PdfFile implements Serializable {
    public String path;
    public String name;
    public long size;
    public long lastModified;
    public int syncState;
    public int favorite;
    public long updatedAt;
    public int page;

    public File getFile() {
        return new File(path);
    }

    @Override
    public String toString() {
        return name;
    }
}
