package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class RefreshClickListener2 implements View.OnClickListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public RefreshClickListener2(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {		
		view.toggleToolbar();
		return;
	}
}
