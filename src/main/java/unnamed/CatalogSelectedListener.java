/*
 * Reacts to a choice in a catalog spinner by fetching a dependent field's options from the server
 * and refilling that field's spinner. The chosen value is read from secondField's children at the
 * selected position. The catalog id and the spinner to refill come from firstField. Server
 * failures and exceptions are shown as toasts posted to the ActionView's handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

import java.util.ArrayList;

public final class CatalogSelectedListener implements AdapterView.OnItemSelectedListener{
	final ActionView actionView;
	private ActionItemHolder firstField;
	private ActionItemHolder secondField;
	
	public CatalogSelectedListener(ActionView ac, ActionItemHolder a, ActionItemHolder b){
		actionView = ac;
		firstField = a;
		secondField = b;
	}
	
	public final void onItemSelected(AdapterView adapterview, View view, int position, long id){
		try{
			BaseActivity baseactivity = ActionView.getActivity(actionView);
			int i = ActionView.getAction(actionView).zid;
			int j = ActionView.getAction(actionView).actionId;
			String s = firstField.item.catalogId;
			// The position indexes secondField.children, so that list must stay aligned with the
			// entries of the spinner that fired.
			String s1 = ((CatalogOption)secondField.children.get(position)).value;
			String s2 = ActionView.getAction(actionView).sourceId;
			String s3 = ActionView.getAction(actionView).actionParam;
			ActionItem actionitem = ActionView.getAction(actionView);
			StringBuilder url = new StringBuilder();
			// This produces server + "/action/Catalog." + extension +
			// "?ActionID=5&ZID=3&CataLogID=c" + common params, then optional SourceID and
			// CataValue. actionParam is appended as it stands, so it must carry its own leading
			// "&".
			url.append(ServerConfig.baseUrl(baseactivity, actionitem.serverId))
					.append("/action/Catalog.").append(ServerConfig.pageExt)
					.append("?ActionID=").append(j).append("&ZID=").append(i)
					.append("&CataLogID=").append(s).append(ServerConfig.commonParams(baseactivity));
			if (s2 != null)
				url.append("&SourceID=").append(s2);
			if (s1 != null)
				url.append("&CataValue=").append(s1);
			if (s3 != null)
				url.append(s3);
			String result = url.toString();
			
			// The action's cacheTime is passed through, together with a flag that is true when
			// cacheTime is zero or more.
			ResponseData responsedata = new ResponseData(HttpClient.request(baseactivity, result, actionitem.cacheTime, actionitem.cacheTime >= 0, false));
			// On a failed response the server message is toasted and firstField keeps its old
			// options.
			if (!responsedata.result.success){
				String s5 = responsedata.result.message;
				actionView.handler.post(new ToastMessageRunnable(this, s5));
			} else if (firstField.view instanceof Spinner){
				Spinner spinner = (Spinner)firstField.view;
				
				int length = responsedata.options.size();
				ArrayList options = firstField.children;
				// firstField.children is cleared and refilled in server order alongside the
				// labels. A spinner position then maps to the same CatalogOption, which a later
				// selection on that field relies on.
				options.clear();
				ArrayList elements = new ArrayList();
				for(int k = 0; k < length; k++){
				   CatalogOption co = (CatalogOption)responsedata.options.get(k);
				   options.add(responsedata.options.get(k));
				   elements.add(co.label);
				}
				
				ArrayAdapter adpter = new ArrayAdapter(ActionView.getActivity(actionView), R.layout.simplespinner_item, ((String[]) elements.toArray(new String[0])));
				// The same item layout serves the closed spinner and its drop-down rows.
				adpter.setDropDownViewResource(R.layout.simplespinner_item);
				spinner.setAdapter(adpter);
								
			}
		} 
		catch (Exception exception){
			// Any exception, including a position outside secondField.children, becomes a toast
			// through the handler instead of propagating.
			actionView.handler.post(new ExceptionToastRunnable(this, exception));
		}
		
	}
	
	/**
	 * Clearing the selection triggers no request.
	 */
	public void onNothingSelected(AdapterView adapterview) {

	}
}
