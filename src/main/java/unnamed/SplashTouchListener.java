/*
 * Any touch on the splash dismisses it at once: the pending hide callback is removed from the
 * handler, the splash is hidden and the touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.main;

public final class SplashTouchListener implements View.OnTouchListener {
	private main main;
	public SplashTouchListener(main main) {
		this.main = main;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		main.getHandler(main).removeCallbacks(main.hide(main));
	    main.splashView(main).setVisibility(View.GONE);
	    return true;
	}
}
