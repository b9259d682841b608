/*
 * Destroy callback that stops the shake view's shake detector.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CShakeView;

public final class ShakeStopListener implements DestroyCallback {

	private CShakeView view;

	public ShakeStopListener(CShakeView view) {
		this.view = view;
	}

	@Override
	public void onDestroy() {
		CShakeView.getShakeDetector(view).stop();
	}

}
