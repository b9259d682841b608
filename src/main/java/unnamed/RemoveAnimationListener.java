/*
 * Finishes a comment deletion when the fade-out ends, or at once when the row is off screen. It
 * drops the item from the shared list and refreshes the page's comment adapter. Once no comments
 * are left, it swaps the comment area for the error layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener
{
    private RemoveCommentAnimationRunnable removeRunnable;

    RemoveAnimationListener(RemoveCommentAnimationRunnable removeRunnable) {
        super();
        this.removeRunnable = removeRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        // ArrayList.remove(Object) removes the first element equal to the item, not the element at
        // the stored position.
        removeRunnable.runner.holder.adapter.comments.remove(removeRunnable.runner.holder.item);
        WeShopDetailPageView.getCommentAdapter(removeRunnable.runner.holder.adapter.page).notifyDataSetChanged();
        // With an empty list, the comment area is hidden and the error layout shows the shoperror5
        // text.
        if(removeRunnable.runner.holder.adapter.comments.size() <= 0) {
            WeShopDetailPageView.getCommentLayout(removeRunnable.runner.holder.adapter.page).setVisibility(View.GONE);
            WeShopDetailPageView.getErrorLayout(removeRunnable.runner.holder.adapter.page).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getErrorText(removeRunnable.runner.holder.adapter.page).setText(R.string.shoperror5);
        }
    }
        
    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
