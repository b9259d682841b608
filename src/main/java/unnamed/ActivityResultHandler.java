package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvevan.www.client1305663.view.ActionView;

public final class ActivityResultHandler implements ResultHandler{
	
	private ActionView actionView;
	
	public ActivityResultHandler(ActionView actionview){
		actionView = actionview;
	}
	
	public final void onResult(int request, int resultCode, Intent intent){
		// Any result code other than RESULT_OK is dropped.
		if (resultCode == Activity.RESULT_OK)
			if (!ActionView.isReady(actionView)){
				// view not built yet: keep the result until it is
				ActionView.setPendingRequestCode(actionView, request);
				// Only one result is held at a time. A second result arriving before the view is
				// ready replaces the first.
				ActionView.setPendingResultCode(actionView, resultCode);
				ActionView.setPendingData(actionView, intent);
				ActionView.setHasPendingResult(actionView, true);
			} 
			else{
				// Once the view is ready, the result is handled at once and no pending result is
				// kept.
				ActionView.setHasPendingResult(actionView, false);
				actionView.handleActivityResult(request, resultCode, intent);
			}
	}

}
