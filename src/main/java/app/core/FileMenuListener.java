/*
 * Carries out the rename, delete, details and share actions of a file row's popup menu. Rename and
 * delete change the file on disk, pass the affected paths to FileUtils.scanFile, update
 * host.pdfFiles at the fixed position, refresh the adapter, and update FileRepository. After a
 * rename, moveRecordsToRenamed moves recent and favourite entries from the old path to the new
 * one. Details opens a dialog, and share sends the file through a chooser with a FileProvider
 * content URI.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.vallero.pdfeditorfree.R;

import java.io.File;

/**
 * Handles the popup menu for one row of FileListAdapter. The item and position are fixed when the
 * listener is built, so the row must still be at that position in host.pdfFiles when an action
 * finishes.
 */
public class FileMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FileListAdapter host;
    public final Context context;
    public final PdfFile item;
    public final int position;

    public FileMenuListener(FileListAdapter host, Context context, PdfFile item, int position) {
        this.host = host;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    /**
     * The method returns true for every menu id, listed here or not, so each click is reported as
     * handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.menu_rename:
                // fileItem and the confirm listener are set on the dialog before show is called.
                RenameDialog dialog = new RenameDialog(context, R.style.MyThemeDialogNoBg);
                dialog.fileItem = this.item;
                RenameDialog.OnConfirmListener listener = new RenameDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // An empty entry only shows a toast, and the file, the list and the
                        // repository are left unchanged.
                        if ("".equals(dialog.getInputText())) {
                            Toast.makeText(FileMenuListener.this.context, FileMenuListener.this.context.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                        } else {
                            // renameFile must return a non-null File, because its path is read
                            // right after for the scan and for the new row.
                            File renamedFile = FileUtils.renameFile(FileMenuListener.this.context, FileMenuListener.this.item.getFile(), dialog.getInputText());
                            FileUtils.scanFile(FileMenuListener.this.context, FileMenuListener.this.item.path);
                            FileUtils.scanFile(FileMenuListener.this.context, renamedFile.getPath());
                            // The row is replaced with a new PdfFile built from the renamed file.
                            // this.item keeps the old path, which moveRecordsToRenamed compares against.
                            PdfFile renamedItem = new PdfFile();
                            renamedItem.path = renamedFile.getPath();
                            renamedItem.name = renamedFile.getName();
                            renamedItem.lastModified = renamedFile.lastModified();
                            renamedItem.size = renamedFile.length();
                            // position must still index this row. set replaces the row in place,
                            // so the list size does not change.
                            FileMenuListener.this.host.pdfFiles.set(position, renamedItem);
                            FileMenuListener.this.host.notifyDataSetChanged();
                            FileRepository repository = FileRepository.getInstance(FileMenuListener.this.context);
                            // RenameRecordTask gets the old path from this.item and the new path
                            // and name from renamedItem. It runs on the repository's disk
                            // executor, not on the calling thread.
                            repository.executors.diskIO.execute(new RenameRecordTask(repository, FileMenuListener.this.item.path, renamedItem.path, renamedItem.name));

                            // The view model must be set before moveRecordsToRenamed, which reads
                            // host.viewModel.repository.
                            FileMenuListener.this.host.viewModel = ViewModelProviders.of((FragmentActivity) FileMenuListener.this.host.activity, new PdfViewModel.Factory(FileMenuListener.this.host.activity.getApplication())).get(PdfViewModel.class);
                            moveRecordsToRenamed(renamedItem);
                        }
                    }
                };
                dialog.listener = listener;

                // The null check guards only the prefill of the current name, and the dialog is
                // shown either way.
                if (this.item != null) {
                    dialog.nameInput.setText(this.item.name);
                }
                    dialog.show();
                break;

            case R.id.menu_delete:
                // The file is deleted only after the positive button is pressed. The negative
                // button only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.title))
                        .setMessage(context.getString(R.string.request_delete, item.name))
                        .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The repository record is removed only once the file is deleted.
                                if (item.getFile().delete()) {
                                    FileRepository.getInstance(context).removeByPath(item.path);
                                    Toast.makeText(context, "Delete Successfully", Toast.LENGTH_SHORT).show();
                                    FileUtils.scanFile(context, item.path);
                                    // remove(position) shifts every later row down by one index.
                                    host.pdfFiles.remove(position);
                                    host.notifyDataSetChanged();
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, context.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                        .show();
                break;

            case R.id.menu_detail:
                // fileItem is set before bindViews, and bindViews is called before show.
                FileDetailDialog detailDialog = new FileDetailDialog(this.context, R.style.MyThemeDialogNoBg);
                detailDialog.fileItem = this.item;
                detailDialog.bindViews();
                detailDialog.show();
                break;

            case R.id.menu_share:
                Uri realFileUri = Uri.fromFile(item.getFile());

                Uri backupFileUri;
                if ("content".equals(realFileUri.getScheme())) {
                    backupFileUri = new Uri.Builder().path(realFileUri.getPath()).authority(realFileUri.getAuthority())
                            .scheme("content").build();
                } else {
                    // The authority is the package name followed by .fileprovider. getUriForFile
                    // throws if no provider with that authority covers the file's location.
                    backupFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                            item.getFile());
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                String url = "\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PDF Reader");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Best App For PDF Reader " + url);
                // The stream extra carries the file URI, the type marks it as PDF, and the text
                // extra adds a store link built from this package name.
                shareIntent.putExtra(Intent.EXTRA_STREAM, backupFileUri);

                // Any failure to start the chooser is printed and swallowed, and the menu call
                // still returns true.
                try {
                    context.startActivity(Intent.createChooser(shareIntent, "Share PDF"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }

        return true;
    }

    /**
     * Runs after a rename and receives the replacement row. For each recent or favourite entry
     * whose path equals the old path, it removes the stored record for that path and queues a save
     * of renamedItem with syncState 1 and updatedAt set to whole seconds. Favourites also get
     * favorite = 1. host.viewModel must already be set, because its repository is used.
     */
    void moveRecordsToRenamed(PdfFile renamedItem) {

        if (!host.recentFiles.isEmpty()) {
            for (int i = 0; i < host.recentFiles.size(); i++) {
                if (host.recentFiles.get(i).path.equals(this.item.path)) {
                    FileRepository.getInstance(context).removeByPath(host.recentFiles.get(i).path);
                    renamedItem.syncState = 1;
                    // Integer division by 1000 turns milliseconds into whole seconds, so 12345 ms
                    // becomes 12.
                    renamedItem.updatedAt = System.currentTimeMillis() / 1000L;
                    FileRepository repository = host.viewModel.repository;
                    repository.executors.diskIO.execute(new SaveRecentTask(repository, renamedItem));
                }
            }
        }

        // Both loops pass the same renamedItem object to their save tasks, so fields set here are
        // also seen by a recent save that is still queued.
        if (!host.favoriteFiles.isEmpty()) {
            for (int i = 0; i < host.favoriteFiles.size(); i++) {
                if (host.favoriteFiles.get(i).path.equals(this.item.path)) {
                    FileRepository.getInstance(context).removeByPath(host.favoriteFiles.get(i).path);
                    renamedItem.favorite = 1;
                    renamedItem.syncState = 1;
                    renamedItem.updatedAt = System.currentTimeMillis() / 1000L;
                    FileRepository repository = host.viewModel.repository;
                    repository.executors.diskIO.execute(new SaveFavoriteTask(repository, renamedItem));
                }
            }
        }
    }
}
