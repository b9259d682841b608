/*
 * Touch listener for the page view. When the page config asks for it, the listener first collapses
 * the tool layer back to the slide and back buttons, then makes sure the touched view has focus.
 * It never consumes events, so the view still handles them normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;

/**
 * 焦点获取的触摸监听器，继承自"View.OnTouchListener"，
 * 用来监听并响应焦点获取的触摸事件
 *
 */
public final class HtmlModeFocusTouchListener implements View.OnTouchListener {

	private HtmlModeActivity activity;
	
	/**
	 * 
	 * 构造函数
	 * @param activity，宿主Activity，类型为"HtmlModeActivity"
	 */
	public HtmlModeFocusTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The collapse happens only if showToolbarOnTouch is set and the tool layer is visible at
		// that moment.
		if(this.activity.pageConfig.showToolbarOnTouch&&HtmlModeActivity.getToolButtonLayer(this.activity).getVisibility()==View.VISIBLE)
        {
       	 HtmlModeActivity.getToolButtonLayer(this.activity).setVisibility(View.GONE);
            HtmlModeActivity.getSlideButtonLayer(this.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getBackButtonLayer(this.activity).setVisibility(View.VISIBLE);
        }
		switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
         case MotionEvent.ACTION_UP:
             // Focus is requested on both press and release so the view can take key input.
             if (!v.hasFocus()) {
                 v.requestFocus();
             }
             break;
     }
		return false;
	}

}
