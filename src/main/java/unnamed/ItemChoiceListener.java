/*
 * Handles a pick in the item-choice dialog. Positions inside the result's action list launch that
 * action. The position right after them starts loading the next page, but only when the result is
 * not at its end.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.CListFullView;

public final class
ItemChoiceListener implements DialogInterface.OnClickListener
{
    private CListFullView view;
    private LoadResult result;
    private CharSequence[] choices;

    public ItemChoiceListener (
        CListFullView view,
        LoadResult result,
        CharSequence[] choices)
    {
        this.view = view;
        this.result = result;
        this.choices = choices;
    }

    public final void onClick (DialogInterface dialog, int item)
    {
        // Example with three actions: items 0 to 2 launch actions 0 to 2, and item 3 starts a new
        // load thread only while isEnd is false.
        if (item < result.actions.size()) {
            ActionItem adata =
                (ActionItem)result.actions.get (item);

            ActionLauncher.launch (
                CListFullView.getActivity(view), adata, null);
        }
        else if (item == result.actions.size() && ! result.isEnd) {
            new Thread(CListFullView.getLoadTask(view)).start();
        }
        else {
            CharSequence[] chs = choices;
        }
    }
}
