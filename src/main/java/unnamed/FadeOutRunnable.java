/*
 * Fades the splash view out over one second; its visibility is set to GONE in the same call, right
 * after the animation starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.zenvevan.www.client1305663.main;

public final class FadeOutRunnable implements Runnable {
	private main main;
	public FadeOutRunnable(main main) {
		this.main = main;
	}
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        main.splashView(main).startAnimation(anim);
        main.splashView(main).setVisibility(View.GONE);
	}
}
