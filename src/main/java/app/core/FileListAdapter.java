/*
 * Binds PdfFile records to item_pdf rows. pdfFiles is the displayed list and sets the row count,
 * while recentFiles and favoriteFiles sit beside it for the file menu. Tapping a row starts
 * ShowPdfActivity with that record. The more-button opens menu_file, and its choices go to
 * FileMenuListener together with this adapter, the record and the row's position.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.vallero.pdfeditorfree.R;
import com.vallero.pdfeditorfree.activity.ShowPdfActivity;

import java.util.List;

/**
 * The PDF list of every tab. A row opens the viewer; its more-button opens the file menu.
 * recentFiles and favoriteFiles hold the stored records a rename carries over.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {
    public final Context context;
    public final Activity activity;
    /**
     * The displayed list: row n binds pdfFiles.get(n), so a change shows only after a notify call.
     */
    public final List<PdfFile> pdfFiles;
    public final List<PdfFile> recentFiles;
    public final List<PdfFile> favoriteFiles;
    public PdfViewModel viewModel;

    public FileListAdapter(Context context, Activity activity, List<PdfFile> pdfFiles, List<PdfFile> recentFiles, List<PdfFile> favoriteFiles) {
        this.context = context;
        this.activity = activity;
        this.pdfFiles = pdfFiles;
        this.recentFiles = recentFiles;
        this.favoriteFiles = favoriteFiles;
    }

    /**
     * Empties all three lists without notifying; callers refill them and call
     * notifyDataSetChanged, as FavoriteFragment does.
     */
    public void clear() {
        pdfFiles.clear();
        recentFiles.clear();
        favoriteFiles.clear();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PdfFile file = pdfFiles.get(position);
        holder.name.setText(file.name);
        // Short size, then the locale date, separated by two spaces.
        holder.details.setText(Formatter.formatShortFileSize(context, file.size) + "  "
                + DateFormat.getDateFormat(context).format(file.lastModified));
        // Listeners are set again on each bind and capture the record bound now, so a recycled row
        // opens its current file.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ShowPdfActivity.class);
            // The path becomes the intent's data URI, and the whole record goes along as the
            // SEND_FILE_PDF extra.
            intent.setData(Uri.parse(file.path));
            intent.putExtra("SEND_FILE_PDF", file);
            activity.startActivity(intent);
        });
        holder.more.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(context, v);
            popup.inflate(R.menu.menu_file);
            // The position is read when the button is tapped, so it reflects moves since binding;
            // it is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
            popup.setOnMenuItemClickListener(new FileMenuListener(this, context, file, holder.getAdapterPosition()));
            popup.show();
        });
    }

    @Override
    public int getItemCount() {
        return pdfFiles.size();
    }

    /**
     * Looks up the three row views once per holder, so binds do not search the layout again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView details;
        public final View more;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            details = view.findViewById(R.id.tv_details);
            more = view.findViewById(R.id.btn_more);
        }
    }
}
