/*
 * Makes the floating back button both draggable and clickable. Press, drag and release share the
 * pressed and moved flags and the last Y position, all stored on HtmlModeActivity through its
 * static accessors. A release with no drag counts as a tap: it steps the WebView back or, when
 * there is no history, shows an exit prompt wired to ExitConfirmListener and ExitCancelListener. A
 * drag moves the button and its back-button layer together vertically, kept between 0 and the
 * activity's maximum bottom.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;

/**
 * “返回按钮”的触摸监听器，继承自"View.OnTouchListener"，
 * 用来监听并响应"返回按钮"的触摸事件
 * 
 */
public final class HtmlModeBackTouchListener implements View.OnTouchListener {
	final HtmlModeActivity activity;

	
	/**
	 * 
	 * 构造函数
	 * @param activity，宿主Activity，类型为"HtmlModeActivity"
	 */
	public HtmlModeBackTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction())
		{
		case(MotionEvent.ACTION_DOWN)://捕捉"按下"事件，更新相关标志
			HtmlModeActivity.setLastTouchY(this.activity, (int) event.getRawY());
			HtmlModeActivity.setPressed(this.activity, true);
			HtmlModeActivity.setMoved(this.activity, false);
			break;
		case(MotionEvent.ACTION_UP)://捕捉"弹起"事件，更新相关类成员变量
			if(!HtmlModeActivity.isMoved(this.activity))//如果是一个"返回操作"(不是拖动操作)
			{
				if(this.activity.webView.canGoBack())//如果可以回退
				{
					this.activity.webView.goBack();//执行后退操作
					// Returning true consumes this release; every other path ends at the final
					// return false.
					return true;
				}
				else//否则询问用户是否确定要退出
				{
					AlertDialog.Builder quitBuilder = 
						new AlertDialog.Builder(this.activity)
						.setIcon(com.zenvevan.www.client1305663.R.drawable.icon32x32)
						.setTitle(com.zenvevan.www.client1305663.R.string.prompt)
						.setMessage(com.zenvevan.www.client1305663.R.string.warnstring5)
						.setPositiveButton(com.zenvevan.www.client1305663.R.string.ensure, 
								new ExitConfirmListener(this))
						.setNegativeButton(com.zenvevan.www.client1305663.R.string.cancel, 
								new ExitCancelListener(this));
					quitBuilder.show();
				}
			}
			else HtmlModeActivity.setPressed(this.activity, false);
			break;
		case(MotionEvent.ACTION_MOVE)://捕捉"移动"事件，移动整个浮动层
			// Vertical offset since the last recorded point; e.g. a lastTouchY of 300 and a rawY
			// of 312 give iDY 12, so top and bottom both shift by 12.
			int iDY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
			int col = v.getLeft();//记录初始的列坐标		
			int lbs = HtmlModeActivity.getBackButtonLayer(this.activity).getLeft();		
			int rus = v.getTop()+iDY;	
			int rbs = v.getRight();
			int lus = HtmlModeActivity.getBackButtonLayer(this.activity).getRight();			
			int lbus = iDY + v.getBottom();
			// Both differences equal |iDY|, so in effect the move must exceed 5 pixels, which
			// keeps a slightly shaky tap counted as a tap.
			if(HtmlModeActivity.isPressed(this.activity)&&
					(Math.abs(rus-v.getTop())>5||Math.abs(lbus-v.getBottom())>5))
			{
				if (rus < 0)//处理越界
				{
					rus = 0;
					lbus = v.getHeight();
				}
				// Bottom clamp keeps the height: with maxBottom 800 and height 60, lbus becomes
				// 800 and rus 740.
				if (lbus > HtmlModeActivity.getMaxBottom(this.activity)) 
				{
					lbus = HtmlModeActivity.getMaxBottom(this.activity);
					rus = lbus - v.getHeight();
				}
				v.layout(col, rus, rbs, lbus);//更新当前按钮
				HtmlModeActivity.getBackButtonLayer(this.activity).layout(lbs, rus, lus, lbus);	//同步更新配套的按钮层
				// lastTouchY is updated only after an accepted move, so small moves add up until
				// together they pass the threshold.
				HtmlModeActivity.setLastTouchY(this.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(this.activity, true);
			}
			break;
	}
		return false;
	}

}
