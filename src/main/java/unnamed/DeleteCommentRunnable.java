/*
 * Deletes one comment by its id through AppHelper and posts the outcome to the page's handler. A
 * failed result shows its message in a dialog, and a successful one starts the row's fade-out and
 * removal. Exceptions are only printed, so the user gets no feedback in that case.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class DeleteCommentRunnable implements Runnable
{	
    final DetailCommentDeleteClickListener holder;

    DeleteCommentRunnable(DetailCommentDeleteClickListener holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run()
    {
        try
        {
            LoadResult result = AppHelper.deleteComment(WeShopDetailPageView.getActivity(holder.adapter.page),
                                                          holder.item.commentId);
            if(!result.success)
            {
                WeShopDetailPageView.getHandler(holder.adapter.page).post(new ShowDeleteResultRunnable(this, result));
            }
            else
            {
                WeShopDetailPageView.getHandler(holder.adapter.page).post(new RemoveCommentAnimationRunnable(this));
            }
        }
        catch (Exception e) { e.printStackTrace(); }
    }
}
