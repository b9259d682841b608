/*
 * Requests one shake result for a CShakeView and picks its card. On success the first returned
 * item becomes the current card, and the view's update task is posted to its UI handler. A failed
 * result or any exception calls onShakeFailed.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CShakeView;

public final class ShakeLoadTask implements Runnable{

	private CShakeView view;
	
	public ShakeLoadTask(CShakeView view){
		this.view = view;
	}
	
	public void run() {
		try {
			CShakeView.setLoading(view, true);
			CShakeView.setShakeResult(view, AppHelper.requestShake(
					CShakeView.getActivity(view), CShakeView.getShakeParam(view), "",
					0, CShakeView.getImageSize(view), false));
			if (CShakeView.getShakeResult(view).result.success) {
				// Assumes a successful result has at least one item; the loading flag set above is
				// cleared later by ShakeUpdateTask.
				CShakeView.setCurrentCard(view, (ListItem) CShakeView.getShakeResult(view).items.get(0));
				CShakeView.getUiHandler(view).post(CShakeView.getUpdateTask(view));
			} else {
				view.onShakeFailed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			view.onShakeFailed();
		}
	}

}
