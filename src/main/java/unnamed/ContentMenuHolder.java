/*
 * Fills a menu from a content view, then shows that view's menu only when its content is not the
 * empty string.
 */
package unnamed;

import android.view.Menu;

import com.zenvevan.www.client1305663.view.ContentShowView;

public class ContentMenuHolder {
   public final ContentShowView view;

   public ContentMenuHolder(final ContentShowView view) {
      this.view = view;
   }

   public void populateMenu(final Menu menu) {
      ContentShowView.fillMenu(view, menu);
      view.setMenuVisible(!ContentShowView.getContent(view).equals(""));
   }
}
