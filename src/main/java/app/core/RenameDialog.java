/*
 * A rename dialog whose OK button calls the listener before dismissing, so the listener can still
 * read getInputText.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.vallero.pdfeditorfree.R;

/**
 * Asks for a file's new name; OK hands over to the listener.
 */
public class RenameDialog extends Dialog {
    public final EditText nameInput;
    public PdfFile fileItem;
    public OnConfirmListener listener;

    public RenameDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_rename);
        nameInput = findViewById(R.id.et_name);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // listener must be set before OK is tapped; with none, this call throws and the
            // dismiss below is not reached.
            listener.onConfirm();
            dismiss();
        });
    }

    public String getInputText() {
        return nameInput.getText().toString();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
