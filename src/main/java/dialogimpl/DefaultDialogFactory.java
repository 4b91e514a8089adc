/*
 * Implements the dialog contract with an AppCompat AlertDialog that has only a positive button.
 */
package dialogimpl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dialogbase.DialogFactory;

public class DefaultDialogFactory implements DialogFactory {

    /**
     * Builds and shows the dialog; its one button, labelled buttonText, calls the listener.
     */
    @Override
    public Dialog createDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener,
                               String buttonText) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, onClickListener)
                .create();
        // The dialog is already shown when it is returned, so a caller must not show it again; it
        // keeps the reference only to dismiss it later.
        dialog.show();
        return dialog;
    }
}
