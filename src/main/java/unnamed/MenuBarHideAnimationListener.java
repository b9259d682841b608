/*
 * Animation callbacks for hiding a BaseMenuBar. The bar is flagged as animating while the
 * animation runs, then marked hidden and not animating when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import com.zenvevan.www.client1305663.view.BaseMenuBar;

public final class MenuBarHideAnimationListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;
    
    public MenuBarHideAnimationListener(BaseMenuBar menuBar) {
    	this.menuBar = menuBar;
    }
    @Override  
    public final void onAnimationStart(Animation animation) {
    	BaseMenuBar.setAnimating(menuBar,true);
    }

    @Override  
    public final void onAnimationRepeat(Animation animation) {  
  
    }

    @Override  
    public final void onAnimationEnd(Animation animation) {
    	// Hiding comes first, so once the animating flag reads false, the bar already reads
    	// hidden.
    	BaseMenuBar.setMenuVisible(menuBar,false);
    	BaseMenuBar.setAnimating(menuBar,false);
    }  
}
