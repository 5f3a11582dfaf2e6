package app.core;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Access to pdf_table.
 */
public interface PdfDao {
    void insert(PdfFile file);

    void deleteByPath(String path);

    /** Moves the record at oldPath to newPath under newName. */
    void move(String oldPath, String newPath, String newName);

    /** Sets the recent flag and time of the record at path; returns the rows changed. */
    int markOpened(String path, long updatedAt);

    LiveData<PdfFile> getByPath(String path);

    LiveData<List<PdfFile>> getRecent();

    LiveData<List<PdfFile>> getFavorites();
}
