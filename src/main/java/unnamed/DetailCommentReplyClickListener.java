/*
 * Sets up the goods detail page's comment box for a reply when a comment row's reply icon is
 * tapped. It fills the box with "@name:", puts the cursor after that prefix and opens the soft
 * keyboard. It then stores the replied-to author's user id and comment id on the page for the
 * reply that follows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class DetailCommentReplyClickListener implements View.OnClickListener
{
    private CommentListAdapter adapter;
    private CommentItem item;
    private int position;

    DetailCommentReplyClickListener(CommentListAdapter adapter, CommentItem item, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View menuIcon)
    {
        WeShopDetailPageView.getCommentEdit(adapter.page).setBackgroundResource(R.drawable.bg_focus_border_edittext);
        WeShopDetailPageView.getCommentEdit(adapter.page).requestFocus();
        // The page's sku-key field first carries the prefix into the box; the last step replaces
        // it with the comment id.
        WeShopDetailPageView.setSkuKey(adapter.page, "@" + item.name + ":");
        WeShopDetailPageView.getCommentEdit(adapter.page).setText(WeShopDetailPageView.getSkuKey(adapter.page));
        // The name's length plus '@' and ':' lands the cursor just after the prefix; e.g. name
        // "Ann" gives "@Ann:" and selection 5.
        WeShopDetailPageView.getCommentEdit(adapter.page).setSelection(item.name.length() + 2);
        InputMethodManager mgr = (InputMethodManager)WeShopDetailPageView.getCommentEdit(adapter.page).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(WeShopDetailPageView.getCommentEdit(adapter.page), 0);
        WeShopDetailPageView.setBufferedStart(adapter.page, ((CommentItem)adapter.comments.get(position)).userId);
        WeShopDetailPageView.setSkuKey(adapter.page, ((CommentItem)adapter.comments.get(position)).commentId);
    }
}
