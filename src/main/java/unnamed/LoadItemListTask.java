/*
 * Loads a content item in the background behind a cancelable spinner and launches its first entry.
 * A load error is kept in error and shown after the spinner closes, but only when the context is
 * an Activity; otherwise it is only logged. With several entries the first is launched together
 * with an InnerItem holding the whole list, and with one entry it is launched alone.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvevan.www.client1305663.R;

/**
 * Expects execute(id, flag): params[0] is parsed as an int and params[1] as a boolean. Bad or
 * missing params, or a failed load, give null and the error is shown.
 */
public final class LoadItemListTask extends AsyncTask<Object, Object, ContentItem> {
	private ProgressDialog progressDialog = null;
	private Context context = null;
	private Exception error = null;
	
	public LoadItemListTask(Context context){
		this.context = context;
		
		this.progressDialog = new android.app.ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        // Cancelling the dialog cancels the task without interrupting it; a cancelled AsyncTask
        // runs onCancelled instead of onPostExecute, so neither a launch nor an error dialog
        // follows.
        this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LoadItemListTask.this.cancel(false);
            }
        });
        this.progressDialog.show();
	}
	
	@Override
	protected ContentItem doInBackground(Object... params) {
		return fetchItemList(params);
	}
    
	private ContentItem fetchItemList(Object... params){
		try{
			return AppHelper.getContentItem(context, Integer.parseInt(params[0].toString()), Boolean.parseBoolean(params[1].toString()), false);
		 } catch (Exception e) {
			 Log.e("LoadItemListTask", "Failed to load content item", e);
			 // Kept for onPostExecute, which runs on the UI thread after this method has returned.
			 error = e;
		 } 
		return null;
	}
	
	@Override
    protected void onPostExecute(ContentItem contentItem) {
    	if(this.progressDialog != null){
    		this.progressDialog.dismiss();
    	}
    	if (error != null && context instanceof Activity) {
    		ActionLauncher.showError((Activity) context, error.getMessage(), null);
    	}
    	
    	// A null result, a null list or an empty list launches nothing. Example: with three
    	// entries, entry 0 is launched with a child whose new ContentItem points at the same
    	// three-entry list object, not a copy.
    	if(contentItem != null && contentItem.items != null && contentItem.items.size() > 0){
    		if(contentItem.items.size() > 1){
    			ContentItem tmp = new ContentItem();
    			tmp.items = contentItem.items;
    			InnerItem child = new InnerItem(true, tmp, null);
    			ActionItem item = (ActionItem)contentItem.items.get(0);
    			ActionLauncher.launch(context, item, child);
    		}else if (contentItem.items.size() == 1){
    			ActionItem item = (ActionItem)contentItem.items.get(0);
    			ActionLauncher.launch(this.context, item, null);
    		}
    	}
	}
}
