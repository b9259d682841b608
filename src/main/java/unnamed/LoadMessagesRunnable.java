/*
 * Loads one page of messages, 20 per page at the view's current page index, and stores the result
 * on the list view. It then either calls onLoadComplete or posts a dialog with the error message
 * to the handler. The loading flag is set first and is cleared here only on the failure and
 * exception paths; on success it is not cleared in this code.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

public final class LoadMessagesRunnable implements Runnable
{
    final WeShopMessageLastListView listView;
    
    public LoadMessagesRunnable(WeShopMessageLastListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void run()
    {
        WeShopMessageLastListView.setLoading(listView, true);
        try
        {               
            WeShopMessageLastListView.setResult(listView, AppHelper.loadMessages(WeShopMessageLastListView.getActivity(listView), 20, WeShopMessageLastListView.getPageIndex(listView)));
            // The result is read back from the view, and ShowMessagesRunnable later shows that
            // stored result's message.
            if(!WeShopMessageLastListView.getResult(listView).result.success)
            {
                WeShopMessageLastListView.setLoading(listView, false);
                WeShopMessageLastListView.getHandler(listView).post(new ShowMessagesRunnable(this));
            }
            else
            {
                WeShopMessageLastListView.onLoadComplete(listView);
            }
        }
        catch (Exception e) 
        { 
            e.printStackTrace();
            // The exception path clears the loading flag too; the dialog is posted to the UI thread.
            WeShopMessageLastListView.setLoading(listView, false);
            WeShopMessageLastListView.getHandler(listView).post(new ShowErrorRunnable(this, e));
        }            
    }
}
