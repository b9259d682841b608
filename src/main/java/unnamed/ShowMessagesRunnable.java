/*
 * Posted when a message load fails; it shows the message of the result currently stored on the
 * list view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

final class ShowMessagesRunnable implements Runnable
{
    private LoadMessagesRunnable runner;
    
    ShowMessagesRunnable(LoadMessagesRunnable runner) {
        super();
        this.runner = runner;
    }

    @Override
    public final void run() { 
        WeShopMessageLastListView.showDialog(runner.listView,
        						   WeShopMessageLastListView.getActivity(runner.listView),
        				           WeShopMessageLastListView.getResult(runner.listView).result.message);
    }
}
