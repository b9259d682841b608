/*
 * Posted to the page's handler after a failed comment deletion; it shows the returned result's
 * message in the page's dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class ShowDeleteResultRunnable implements Runnable
{
    private DeleteCommentRunnable runner;
    private LoadResult result;
    
    ShowDeleteResultRunnable(DeleteCommentRunnable runner, LoadResult result) {
        super();
        this.runner = runner;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showDialog(runner.holder.adapter.page,
        							    WeShopDetailPageView.getActivity(runner.holder.adapter.page),
        							    result.message);
    }
}
