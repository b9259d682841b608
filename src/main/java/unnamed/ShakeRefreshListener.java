/*
 * Refresh callback that restarts the shake view's shake detector.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CShakeView;

public final class ShakeRefreshListener implements RefreshCallback {

	private CShakeView view;

	public ShakeRefreshListener(CShakeView view) {
		this.view = view;
	}

	@Override
	public void refresh() {
		CShakeView.getShakeDetector(view).start();
	}
}
