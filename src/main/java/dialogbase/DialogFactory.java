/*
 * Contract for building a dialog from a title, a message and one labelled button wired to a
 * listener.
 */
package dialogbase;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface DialogFactory {
    Dialog createDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener,
                        String buttonText);
}
