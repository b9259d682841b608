package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

final class RemoveCommentAnimationRunnable implements Runnable
{
    final DeleteCommentRunnable runner;
    
    RemoveCommentAnimationRunnable(DeleteCommentRunnable runner) {
        super();
        this.runner = runner;
    }

    @Override
    public final void run() {
        // The row fades from opaque to transparent over 500 ms; the list data changes only when
        // the fade ends.
        AlphaAnimation fadeout = new AlphaAnimation(1 , 0);
        fadeout.setDuration(500);
        RemoveAnimationListener listener = new RemoveAnimationListener(this);
        fadeout.setAnimationListener(listener);
        // ListView children are indexed from the first visible row, so position 7 with first
        // visible 5 is child 2. If the row is off screen, the data changes without the fade.
        View row = WeShopDetailPageView.getCommentList(runner.holder.adapter.page).getChildAt(runner.holder.position - WeShopDetailPageView.getCommentList(runner.holder.adapter.page).getFirstVisiblePosition());
        if (row == null) {
            listener.onAnimationEnd(fadeout);
            return;
        }
        row.startAnimation(fadeout);
    }
}
