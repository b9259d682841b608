package unnamed;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * On refresh, resubmits the action's form URL through the view's activity.
 */
public final class ActionCallback implements RefreshCallback {
    private ActionView view;
    private ApiFormInfo action;

    public ActionCallback(ActionView view, ApiFormInfo action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void execute() {
    	ActionView.getActivity(view).submit(action.formUrl, null);
    }
}
