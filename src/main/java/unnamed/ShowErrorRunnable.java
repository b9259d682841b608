/*
 * Posted after an exception while loading messages; it shows the exception's message in the list
 * view's dialog, and that message is null when the exception carries none.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

final class ShowErrorRunnable implements Runnable
{
    private LoadMessagesRunnable runner;
    private Exception error;
    
    ShowErrorRunnable(LoadMessagesRunnable runner, Exception error) {
        super();
        this.runner = runner;
        this.error = error;
    }

    @Override
    public final void run() { 
        WeShopMessageLastListView.showDialog(runner.listView,
        						   WeShopMessageLastListView.getActivity(runner.listView),
        						   error.getMessage());
    }
}
