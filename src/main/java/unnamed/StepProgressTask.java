/*
 * Moves a BaseActivity's content across a distance in fixed-size steps, with dragging locked while
 * the task runs. execute takes the total distance and then a signed step size. Each step is
 * published and applied on the UI thread through BaseActivity.shiftContent.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvevan.www.client1305663.BaseActivity;

public final class StepProgressTask extends AsyncTask
{

	@Override
	protected final void onProgressUpdate(Object[] progress) {
		//更新画面
		Integer[] params = java.util.Arrays.copyOf(progress, progress.length, Integer[].class);
		int step = Math.abs(params[1]) * params[2];
		{
			// Each full step moves by params[1], and the step that passes the distance moves only
			// the rest. With 100 and 30, steps 1 to 3 move 30 each; step 4 has begin -20 and moves
			// 10, for a total of 100. A negative step size gives the same amounts negated.
			int begin = params[0] - step;
			int dragable = begin;
			if (params[1] < 0)
			{
				if (begin > 0) dragable = params[1];
				else dragable = -(Math.abs(params[1]) - Math.abs(begin));
			}else
			{
				if (begin > 0) dragable = params[1];
				else dragable = Math.abs(params[1]) - Math.abs(begin);
			}
			BaseActivity.shiftContent(this.activity, dragable);
		}
	}

	@Override
	protected final void onPostExecute(Object result2) {
		Void result = (Void)result2;
		BaseActivity.setDragLocked(this.activity, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setDragLocked(this.activity, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
	
	@Override
	protected final Object doInBackground(Object[] params2) {
		Integer[] params = java.util.Arrays.copyOf(params2, params2.length, Integer[].class);
		// The step count is the distance divided by the step size, rounded up: 100 with step 30
		// gives 3 with remainder 10, so 4 steps. params[1] must be non-zero.
		int step = params[0] / Math.abs(params[1]);
		if ((params[0]  % Math.abs(params[1])) != 0) step++;
		for (int i = 0; i < step; i++)
		{
			this.publishProgress(new Integer[]{params[0], params[1], i + 1});
		}
		return null;
	}
	
	private BaseActivity activity = null;
	public StepProgressTask(BaseActivity activity)
	{
		super();
		this.activity = activity;
	}
}
