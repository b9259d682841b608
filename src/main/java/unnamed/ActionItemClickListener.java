package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 对话框列表项监听器
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {
	/**
	 * 对话框列表项
	 */
	private CharSequence[] actions;

	/**
	 * 任务加载结果
	 */
	private LoadResult result;

	/**
	 * 视图
	 */
	private ActionView view;

	public ActionItemClickListener(final ActionView view,
			final LoadResult result, final CharSequence[] actions) {
		this.view = view;
		this.result = result;
		this.actions = actions;
	}

	/**
	 * Indexes map to the result's actions first, then to a retry entry unless isEnd is set, and
	 * the last entry closes the activity.
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Example: with 3 result actions, indexes 0 to 2 launch an action and index 3 retries.
		if (which < result.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(view),
					(ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.isEnd) {
			ActionView.getProgressDialog(view).show();
			new Thread(ActionView.getLoadTask(view)).start();
		} else if (which == actions.length - 1) {
			ActionView.getActivity(view).finish();
		}
	}
}
