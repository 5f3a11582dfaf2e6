/*
 * A dialog that lays out dialog_detail and, once fileItem is set, fills it from that record
 * through bindViews; its OK button dismisses it.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.TextView;

import com.vallero.pdfeditorfree.R;

/**
 * Shows a file's name, path, size and date.
 */
public class FileDetailDialog extends Dialog {
    public PdfFile fileItem;

    public FileDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_detail);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    /**
     * Call only after assigning fileItem, because a null record throws here; date and time are two
     * locale formats of the same lastModified milliseconds, joined by a space.
     */
    public void bindViews() {
        ((TextView) findViewById(R.id.tv_name)).setText(fileItem.name);
        ((TextView) findViewById(R.id.tv_path)).setText(fileItem.path);
        ((TextView) findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(getContext(), fileItem.size));
        ((TextView) findViewById(R.id.tv_date)).setText(DateFormat.getDateFormat(getContext()).format(fileItem.lastModified)
                + " " + DateFormat.getTimeFormat(getContext()).format(fileItem.lastModified));
    }
}
