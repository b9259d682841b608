package unnamed;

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
        fadeout.setAnimationListener(new RemoveAnimationListener(this));
        // ListView children are indexed from the first visible row, so position 7 with first
        // visible 5 is child 2. The row must still be on screen.
        WeShopDetailPageView.getCommentList(runner.holder.adapter.page).getChildAt(runner.holder.position - WeShopDetailPageView.getCommentList(runner.holder.adapter.page).getFirstVisiblePosition()).startAnimation(fadeout);
    }
}
