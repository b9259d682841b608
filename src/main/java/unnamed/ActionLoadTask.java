/*
 * Loads an ActionView's data when run. It fetches the data through AppHelper.fetchAction using the
 * view's current action, stores it on the view and dismisses the progress dialog. A successful
 * result shows the content and marks the view ready; otherwise a result or error runnable is
 * posted to the view's handler.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ActionView;

public final class ActionLoadTask implements Runnable{
	final ActionView actionView;
	
	public ActionLoadTask(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void run(){
		try{
			ActionView.setData(actionView, AppHelper.fetchAction(ActionView.getActivity(actionView), ActionView.getAction(actionView).zid, ActionView.getAction(actionView).actionId, ActionView.getAction(actionView).sourceId, ActionView.getAction(actionView).actionParam, ActionView.getAction(actionView), false));
			ActionView.getProgressDialog(actionView).dismiss();
			// A failed result is posted, so ActionResultRunnable shows it through the handler and
			// marks the view ready there.
			if (!ActionView.getData(actionView).result.success){
				LoadResult loadResult = ActionView.getData(actionView).result;
				actionView.handler.post(new ActionResultRunnable(this, loadResult));  
			}
			else{
				ActionView.showContent(actionView);
				ActionView.setReady(actionView, true);
			}
		}
		catch(Exception exception){
			// Any exception from fetching or storing the data still dismisses the dialog before
			// the error dialog is posted.
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ActionErrorDialog(this, exception));
		}
		
		
	}
}
