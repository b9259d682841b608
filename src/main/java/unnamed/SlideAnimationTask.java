/*
 * Slides the detail page's move layout in fixed steps: the background thread publishes one step at
 * a time with short sleeps, and onProgressUpdate applies each step's offset on the UI thread.
 * onPreExecute sets needRefresh so the expand toggle ignores clicks while a slide runs.
 * onPostExecute clears needRefresh and flips the expanded flag, hiding the container after a run
 * that started with the flag false.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class SlideAnimationTask extends AsyncTask
{
	private WeShopDetailPageView page;
	
	SlideAnimationTask(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// Converts the Object array into Integer[]; the callers pass {distance, step}.
		return animateHeight(java.util.Arrays.copyOf(params, params.length, Integer[].class));
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Void animateResult = (Void)result;
		// The flag is checked before the flip: a false flag means this run slid the container up,
		// so the container is hidden at the end.
		if(!WeShopDetailPageView.getExpanded(page)){ WeShopDetailPageView.getParamContainer(page).setVisibility(View.INVISIBLE); }
		WeShopDetailPageView.setExpanded(page, Boolean.valueOf(!WeShopDetailPageView.getExpanded(page).booleanValue()));
		WeShopDetailPageView.setNeedRefresh(page, false);
		super.onPostExecute(animateResult);
	}

	@Override
	protected final void onProgressUpdate(Object[] params) 
	{
		/// params[0] = container control height
		/// params[1] = one step move height
		/// params[2] = current step
		int move = Math.abs((Integer)params[1]) * (Integer)params[2];
		// Full steps move by the step size, and the last step moves only what is left. For
		// example, distance 100 with step 15 gives six moves of 15, then move 105 and gap -5, so
		// 15-5=10, for a total of 100. With step -22, the fifth and last step is -12.
		int gap = (Integer)params[0] - move;
		if(((Integer)params[1]).intValue() < 0)
		{
			if(gap > 0)
			{
				move = (Integer)params[1];
			}
			else
			{
				move = -(Math.abs((Integer)params[1]) - Math.abs(gap));
			}
		}
		else
		{
			if(gap > 0)
			{
				move = (Integer)params[1];
			}
			else
			{
				move = Math.abs((Integer)params[1]) - Math.abs(gap);
			}
		}
		WeShopDetailPageView.offsetMoveLayout(page, move);
	}

	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setNeedRefresh(page, true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
	
	private Void animateHeight(Integer... params)
	{
		// Arrays of any other length publish nothing.
		if(params.length == 2)
		{
			/// params[0] = sum distance
			/// params[1] = one step move
			int count = params[0] / Math.abs(params[1]);
			// A remainder adds a partial last step, so 100 with step 15 gives 7 steps.
			if(params[0] % Math.abs(params[1]) != 0) { ++count; }
			
			for(int i = 0; i < count; ++i)
			{
				publishProgress(new Integer[]{params[0], params[1], i + 1});
				try { Thread.sleep(2); } catch (InterruptedException e) { e.printStackTrace(); }
			}			
			
			// Execute a bit rebound effect
			if(params[1] > 0)
			{
				// Positive runs bounce by 10 percent of the distance in quarter-sized steps, out
				// and then back. For example, distance 100 with step 15 gives rebound 10 and a
				// step size of 3, which makes four steps totalling -10 and then four totalling
				// +10.
				int rebound = params[0] * 10 / 100;
				int step = rebound / Math.abs(params[1] / 4);
				if(rebound % Math.abs(params[1] / 4) != 0) { ++step; }
				for(int i = 0; i < step; ++i)
				{
					publishProgress(new Integer[]{rebound, -params[1] / 4, i + 1});
					try { Thread.sleep(20); } catch (InterruptedException e) { e.printStackTrace(); }
				}
				for(int i = 0; i < step; ++i)
				{
					publishProgress(new Integer[]{rebound, params[1] / 4, i + 1});
					try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
				}
			}			
		}
		return null;
	}
}
