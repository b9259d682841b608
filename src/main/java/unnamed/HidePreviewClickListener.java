/*
 * Slides the attachment preview panel up by one screen height over 500 ms and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

final class HidePreviewClickListener implements View.OnClickListener
{
  HidePreviewClickListener(ImagePreviewClickListener previewClickListener)
  {
      this.previewClick = previewClickListener;
  }

  private ImagePreviewClickListener previewClick;

  @Override
  public final void onClick(View view)
  {
    // The panel moves from y offset 0 to -screenHeight, so on a 1920 px tall screen it ends 1920
    // px above its place.
    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 
        -1 * this.previewClick.adapter.activity.screenHeight);
    animation.setDuration(500L);
    WeShopMessageHistroyListView.getPreviewLayout(this.previewClick.adapter.listView).startAnimation(animation);
    // The panel is hidden right after the animation starts, not from an end-of-animation callback.
    WeShopMessageHistroyListView.getPreviewLayout(this.previewClick.adapter.listView).setVisibility(View.GONE);
  }
}
