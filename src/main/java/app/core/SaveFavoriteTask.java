package app.core;

/**
 * Stores a record as it stands, favorite flag included.
 */
public class SaveFavoriteTask implements Runnable {
    public final FileRepository repository;
    public final PdfFile file;

    public SaveFavoriteTask(FileRepository repository, PdfFile file) {
        this.repository = repository;
        this.file = file;
    }

    @Override
    public void run() {
        repository.dao.insert(file);
    }
}
