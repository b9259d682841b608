/*
 * Click listener that calls toggle on its BaseMenuBar for every click, whichever view was pressed.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.BaseMenuBar;

/**
 * 底部选项栏的展开、隐藏点击监听器
 */
public final class MenuBarClickListener implements View.OnClickListener {
	/**
	 * 菜单栏
	 */
	private BaseMenuBar menuBar;

	public MenuBarClickListener(final BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	/**
	 * 处理按键点击事件
	 * 
	 * @param v
	 *            View 要处理的按键
	 */
	@Override
	public final void onClick(final View v) {
		menuBar.toggle();
	}
}
