package unnamed;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

/**
 * The button of a search module: the module's ActionItem (JSON text in ModuleStyle.actionItemName)
 * with every "{zhuiword}" replaced by the typed word, URL-encoded, is opened.
 */
public final class ModuleSearchClickListener implements View.OnClickListener {
	private Context context;
	private ModuleSearchView view;
	private ModuleStyle style;

	public ModuleSearchClickListener(Context context, ModuleSearchView view, ModuleStyle style) {
		this.context = context;
		this.view = view;
		this.style = style;
	}

	@Override
	public final void onClick(View v) {
		if (style.actionItemName == null || style.actionItemName.equals("")) {
			return;
		}
		try {
			String word = URLEncoder.encode(view.searchText.getText().toString().trim(), "UTF-8");
			String text = style.actionItemName.replace("{zhuiword}", word);
			ActionLauncher.launch(context, new ActionItem(new JsonObject(text)), null);
		} catch (Exception e) {
			AppHelper.log("ModuleSearch", "bad search action: " + e);
		}
	}
}
