package app.core;

/**
 * Moves the record of a renamed file to its new path and name.
 */
public class RenameRecordTask implements Runnable {
    public final FileRepository repository;
    public final String oldPath;
    public final String newPath;
    public final String newName;

    public RenameRecordTask(FileRepository repository, String oldPath, String newPath, String newName) {
        this.repository = repository;
        this.oldPath = oldPath;
        this.newPath = newPath;
        this.newName = newName;
    }

    @Override
    public void run() {
        repository.dao.move(oldPath, newPath, newName);
    }
}
