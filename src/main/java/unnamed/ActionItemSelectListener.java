/*
 * On click, runs the first action of the form group through ActionView.runAction, with the view's
 * activity and the current page's action parameter.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 动作项选择监听器
 */
public final class ActionItemSelectListener implements View.OnClickListener {
	/**
	 * 表单信息
	 */
	private ApiFormInfo group;

	/**
	 * 视图
	 */
	private ActionView view;

	public ActionItemSelectListener(final ActionView view,
			final ApiFormInfo group) {
		this.view = view;
		this.group = group;
	}

	@Override
	public final void onClick(final View v) {
		// Requires group.actions to have at least one element; if the list is empty, get(0) throws
		// IndexOutOfBoundsException.
		ActionView.runAction(view, ActionView.getActivity(view), (ActionItem) group.actions.get(0),
				ActionView.getPageInfo(view).actionParam);
	}
}
