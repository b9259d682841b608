/*
 * Animation callbacks for showing a BaseMenuBar. The bar is flagged as animating at the start; at
 * the end the animation is marked finished before the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import com.zenvevan.www.client1305663.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements
		Animation.AnimationListener {
	/**
	 * 菜单栏
	 */
	private BaseMenuBar menuBar;

	public MenuBarShowAnimationListener(final BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(final Animation a) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(final Animation a) {
	}

	@Override
	public final void onAnimationEnd(final Animation a) {
		BaseMenuBar.setAnimationFinished(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
