/*
 * Posted by PersonDetailLoadTask when the fetched result reports failure. It shows that result as
 * a load failure on the page view, using the view's activity.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

final class PersonDetailUpdateRunnable implements Runnable {
    private PersonDetailLoadTask outer;
    private LoadResult result;

    PersonDetailUpdateRunnable(PersonDetailLoadTask t, LoadResult r) {
        this.outer = t;
        this.result = r;
    }

    @Override
    public final void run() {
        this.outer.view.showLoadFailure(PersonDetailPageView.getActivity(this.outer.view), this.result);
    }
}
