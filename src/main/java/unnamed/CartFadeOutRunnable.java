/*
 * Fades out a deleted cart line's row on the main thread over 500 ms.
 * ShopCartRemoveAnimationListener is attached to the fade.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class CartFadeOutRunnable
        implements Runnable {
    final CartDeleteTask parent;

    CartFadeOutRunnable(CartDeleteTask d) {
       this.parent = d;
    }

    @Override
    public final void run() {
        // The row is taken as the third ancestor of the tapped delete view, so this depends on how
        // deeply the row layout nests that view.
        final View itemView = (View) this.parent.parent.view.getParent().getParent().getParent();
        AlphaAnimation animationFadeOut = new AlphaAnimation(1.0F, 0.0F);
        animationFadeOut.setDuration(500L);
        animationFadeOut.setAnimationListener(new ShopCartRemoveAnimationListener(this));
        itemView.startAnimation(animationFadeOut);
    }
}
