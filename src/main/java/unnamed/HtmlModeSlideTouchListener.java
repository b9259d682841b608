/*
 * Works like the back-button listener but for the slide button: the same shared pressed, moved and
 * last-Y state on HtmlModeActivity tells a tap from a drag. A tap while the tool layer is hidden
 * swaps the slide and back layers for the tool layer. A drag moves the button and the slide button
 * layer vertically between 0 and the maximum bottom. Because the state is shared, a gesture on
 * either button overwrites the flags the other one uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;

/**
 * “滑动按钮”的触摸监听器，继承自"View.OnTouchListener"，
 * 用来监听并响应"滑动按钮"的触摸事件
 *
 */
public final class HtmlModeSlideTouchListener implements View.OnTouchListener {

	private HtmlModeActivity activity;
	/**
	 * 
	 * 构造函数
	 * @param activity，宿主Activity，类型为"HtmlModeActivity"
	 */
	public HtmlModeSlideTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) //根据捕捉到的事件做出响应
		{
			case(MotionEvent.ACTION_DOWN)://捕捉到按下事件，更新一些标志
				HtmlModeActivity.setLastTouchY(this.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(this.activity, false);
				HtmlModeActivity.setPressed(this.activity, true);
				break;
			case(MotionEvent.ACTION_UP)://捕捉到弹起事件，如果操作是单击，隐藏滑动按钮，显示工具按钮
				if(!HtmlModeActivity.isMoved(this.activity)&&
						HtmlModeActivity.getToolButtonLayer(this.activity).getVisibility()!=View.VISIBLE)
				{
					HtmlModeActivity.getToolButtonLayer(this.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getSlideButtonLayer(this.activity).setVisibility(View.GONE);
					HtmlModeActivity.getBackButtonLayer(this.activity).setVisibility(View.GONE);
				}
				// Pressed is cleared on every release here, while the back button clears it only
				// after a drag.
				HtmlModeActivity.setPressed(this.activity, false);
				break;
			case(MotionEvent.ACTION_MOVE)://捕捉到移动事件，移动整个滑动按钮
				int iDY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(this.activity);
				int lbs = HtmlModeActivity.getSlideButtonLayer(this.activity).getLeft();
				int col = v.getLeft();//记录初始的列坐标		
				int rus = v.getTop()+iDY;	
				int rbs = HtmlModeActivity.getSlideButtonLayer(this.activity).getRight();
				int lus = v.getRight();			
				int lbus = iDY + v.getBottom();
				// The 5-pixel test checks |iDY| twice, since top and bottom shift equally; e.g. an
				// iDY of 4 leaves both the layout and lastTouchY unchanged.
				if(HtmlModeActivity.isPressed(this.activity)&&
						(Math.abs(rus-v.getTop())>5||Math.abs(lbus-v.getBottom())>5))
				{
					if (rus < 0)//处理越界
					{
						rus = 0;
						lbus = v.getHeight();
					}
					if (lbus > HtmlModeActivity.getMaxBottom(this.activity)) 
					{
						lbus = HtmlModeActivity.getMaxBottom(this.activity);
						// Bottom clamp keeps the height: maxBottom 900 and height 80 give rus 820.
						rus = lbus - v.getHeight();
					}
					v.layout(col, rus, lus, lbus);//更新滑动按钮
					HtmlModeActivity.getSlideButtonLayer(this.activity).layout(lbs, rus, rbs, lbus);
					HtmlModeActivity.setLastTouchY(this.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.activity, true);
				}
				break;
		}
		return false;
	}

}
