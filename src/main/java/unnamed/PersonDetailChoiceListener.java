/*
 * Maps a tapped row of a choice dialog onto a page load result. The dialog's items must list
 * result.actions first and in the same order, because which is used directly as an index into
 * actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

public final class PersonDetailChoiceListener
        implements DialogInterface.OnClickListener {
    private PersonDetailPageView view;
    private LoadResult result;
    private Context context;
    private CharSequence[] items;

    public PersonDetailChoiceListener(PersonDetailPageView view, LoadResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: with 3 actions, which 0 to 2 launches actions.get(which), and which 3 falls to
        // the reload check.
        if (which < this.result.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.result.actions.get(which), null);
            return;
        }
        // The choice just past the items reloads the page only when isEnd is false. Any other
        // choice leaves the dialog with no action.
        if (which == this.result.actions.size() && !this.result.isEnd) {
            new Thread(PersonDetailPageView.getLoadTask(this.view)).start();
            return;
        }
        CharSequence[] charSequenceArr = this.items;
    }
}
