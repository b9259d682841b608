package unnamed;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * On resume, puts the form's title back on the view's activity.
 */
public final class ActionCallback implements RefreshCallback {
    private ActionView view;
    private ApiFormInfo action;

    public ActionCallback(ActionView view, ApiFormInfo action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void refresh() {
    	ActionView.getActivity(view).showTitleAndList(action.title, null);
    }
}
