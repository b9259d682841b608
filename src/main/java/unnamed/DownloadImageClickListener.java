/*
 * Menu-bar click handler for kind 105 items: it runs an OriginalImageSaveTask with the adapter's
 * activity and URL.
 */
package unnamed;

import android.view.View;

final class DownloadImageClickListener implements View.OnClickListener {

    private MenuBarAdapter adapter;

    DownloadImageClickListener (MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick (View view)
    {
        new OriginalImageSaveTask (adapter.m_activity, adapter.m_url).execute();
    }
}
