/*
 * Loads one action item by id in the background behind a cancelable spinner, then launches it
 * through ActionLauncher. The constructor shows the dialog at once, so the task is built on the UI
 * thread just before execute. A failed or empty load only closes the spinner, with no message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.zenvevan.www.client1305663.R;

public final class LoadActionItemTask extends AsyncTask<Object, Object, ActionItem> {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private int actionItemId = 0;
	
	public LoadActionItemTask(Context context, int actionItemId){
		this.context = context;
		this.actionItemId = actionItemId;
		
		this.progressDialog = new android.app.ProgressDialog(context);
        this.progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        // Back key or an outside touch cancels the task without interrupting it; a cancelled
        // AsyncTask runs onCancelled instead of onPostExecute, so nothing is launched.
        this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LoadActionItemTask.this.cancel(false);
            }
        });
        this.progressDialog.show();
	}
	
	@Override
	protected ActionItem doInBackground(Object... params) {
		return fetchActionItem();
	}
    
	
	/**
	 * Any exception is printed and turned into null, which onPostExecute treats as nothing to
	 * launch.
	 */
	private ActionItem fetchActionItem(){
		try{
			return AppHelper.getActionItem(context, false, actionItemId).actionItem;
		}catch (Exception e) { 
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
    protected void onPostExecute(ActionItem actionItem) {
    	if(this.progressDialog != null){
    		this.progressDialog.dismiss();
    	}
    	
    	if(actionItem != null){
    		ActionLauncher.launch(context, actionItem, null);
    	}
	}
}
