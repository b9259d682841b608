/*
 * Confirms a cart delete: it closes the prompt, then runs CartDeleteTask on a new thread so the
 * request stays off the main thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmDeleteListener
        implements DialogInterface.OnClickListener {
    final CartDeleteClickListener outer;
    final View view;

    ConfirmDeleteListener(CartDeleteClickListener c, View view) {
        this.outer = c;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        di.dismiss();
        new Thread(new CartDeleteTask(this)).start();
    }
}
