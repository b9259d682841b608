/*
 * Loads the person detail page on a worker thread, guarded by the view's loading flag. It fetches
 * the page with the view's params and stores the result on the view. It then either shows the page
 * and clears the loading state, or on a failed result posts PersonDetailUpdateRunnable to the
 * view's handler. An exception clears the loading state, dismisses the loading dialog and posts
 * PersonDetailErrorRunnable.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

public final class PersonDetailLoadTask
        implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoadTask(PersonDetailPageView v) {
        this.view = v;
    }

    @Override
    public final void run() {
        // A run that finds loading already set returns at once and leaves the dialog alone.
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            AppHelper.log("ZhuiDebug", "StartLoadingHtml");
            try {
                PersonDetailPageView.setPageResult(this.view, AppHelper.fetchHtmlPage(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getParams(this.view).zid, PersonDetailPageView.getParams(this.view).actionId, "", PersonDetailPageView.getParams(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getParams(this.view), true));
                AppHelper.log("ZhuiDebug", "EndLoadingHtml");
                if (!PersonDetailPageView.getPageState(this.view).result.success) {
                    LoadResult result = PersonDetailPageView.getPageState(this.view).result;
                    PersonDetailPageView.getHandler(this.view).post(new PersonDetailUpdateRunnable(this, result));
                } else {
                    // showPage is called directly from this worker thread, while both failure
                    // paths post to the handler.
                    PersonDetailPageView.showPage(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPageState(this.view).page.title);
                    PersonDetailPageView.setLoading(this.view, false);
                    PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PersonDetailPageView.setLoading(this.view, false);
                PersonDetailPageView.getLoadingDialog(this.view).dismiss();
                PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorRunnable(this, e));
            }
        }
    }
}
