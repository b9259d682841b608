/*
 * Turns the preview arrow to 180° when the slide-in starts and to 360° when it ends. On API levels
 * below 11 (HONEYCOMB) nothing happens, since View.setRotation is not available there.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener
{
  PreviewAnimationListener(ImagePreviewClickListener imagePreviewClick)
  {
      this.previewClick = imagePreviewClick;
  }

  private ImagePreviewClickListener previewClick;

  @Override
  public final void onAnimationStart(Animation animation)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        return;
    WeShopMessageHistroyListView.getPreviewArrow(this.previewClick.adapter.listView).setRotation(180);
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        return;
    WeShopMessageHistroyListView.getPreviewArrow(this.previewClick.adapter.listView).setRotation(360);
  }

  @Override
  public final void onAnimationRepeat(Animation animation){}
}
