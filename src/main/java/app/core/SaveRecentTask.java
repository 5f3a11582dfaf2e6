package app.core;

/**
 * Marks a file as recently opened at its updatedAt time; a file without a record gets one.
 */
public class SaveRecentTask implements Runnable {
    public final FileRepository repository;
    public final PdfFile file;

    public SaveRecentTask(FileRepository repository, PdfFile file) {
        this.repository = repository;
        this.file = file;
    }

    @Override
    public void run() {
        if (repository.dao.markOpened(file.path, file.updatedAt) == 0) {
            repository.dao.insert(file);
        }
    }
}
