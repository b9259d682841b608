/*
 * Saves the current input of an ActionView's fields into a Bundle, keyed by each field's item key:
 * the text of EditText fields and the selected position of Spinner fields.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenvevan.www.client1305663.view.ActionView;

import java.util.ArrayList;

public final class StateSaver implements SaveStateCallback {
	private ActionView actionView;
	
	public StateSaver(ActionView ac){
		actionView = ac;
	}
	
	public final void onSaveState(Bundle bundle){
		// getFields is cast to a list of ActionItemHolder, so every element in it must be one.
		java.util.Iterator<ActionItemHolder> iterator = ((ArrayList<ActionItemHolder>) ActionView.getFields(actionView)).iterator();
		while (iterator.hasNext()) {
			ActionItemHolder holder = iterator.next();
			// Other view types are skipped, and when two fields share a key the later one
			// overwrites the earlier in the Bundle.
			if (holder.view instanceof EditText)
				bundle.putString(holder.item.key, ((EditText)holder.view).getText().toString());
			else if (holder.view instanceof Spinner)
				bundle.putInt(holder.item.key, ((Spinner)holder.view).getSelectedItemPosition());
		}
					
	}

}
