/*
 * A lazily created, process-wide singleton that implements DialogFactory by passing every
 * createDialog call to a DefaultDialogFactory built once in the private constructor.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import dialogbase.DialogFactory;

import dialogimpl.DefaultDialogFactory;

public class DialogProvider implements DialogFactory {
    private static volatile DialogProvider instance;
    private DialogFactory delegate;

    private DialogProvider() {
        delegate = new DefaultDialogFactory();
    }

    public static DialogProvider getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second null check stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (DialogProvider.class) {
                if (instance == null)
                    instance = new DialogProvider();
            }
        }
        return instance;
    }

    @Override
    public Dialog createDialog(Context activity, String title, String message, DialogInterface.OnClickListener onClickListener, String negativeText) {
        return delegate.createDialog(activity, title, message, onClickListener, negativeText);
    }
}
