/*
 * Fills the person detail page view's widgets from loaded data and does nothing when data is null.
 * The header (avatar, name, gender, location, school, three stat cells, and the follow and action
 * buttons) is filled only when detail.info exists, and otherwise it is hidden. The photo list and
 * the more button depend only on data.photos. Optional strings and sections are either shown and
 * filled or hidden with GONE. Clicks go to small listeners that keep this runnable for its
 * activity and open links through ActionLauncher.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.PersonDetailPageView;

public final class PersonDetailBindRunnable
        implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailData data;
    /**
     * Read by the click listeners through this runnable, and also handed to the image loader and
     * the photo adapter.
     */
    final BaseActivity activity;

    public PersonDetailBindRunnable(PersonDetailPageView view, PersonDetailData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.data != null) {
            // data.detail is read without a check, so detail must be present whenever data is.
            PersonDetailInfo info = this.data.detail.info;
            if (info != null) {
                PersonDetailPageView.getHeaderView(this.view).setVisibility(View.VISIBLE);
                int iconSize;
                if (info != null) {
                    // An empty string hides its view. Avatar, name, location and school must be
                    // non-null, because equals is called on each of them.
                    if (!info.avatar.equals("")) {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
                        // The avatar is requested square, 64 dp converted to pixels by
                        // DensityUtil, for both width and height.
                        iconSize = DensityUtil.dip2px(this.activity, 64.0F);
                        PersonDetailPageView.getActivity(this.view).imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, info.avatar, iconSize, iconSize), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).icon, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
                    }
                    if (!info.name.equals("")) {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.view).setText(info.name);
                    } else {
                        PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
                    }
                    // Gender has no hidden state: false selects the female drawable.
                    if (info.male) {
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(com.zenvevan.www.client1305663.R.drawable.weibo_user_male);
                    } else {
                        PersonDetailPageView.getGenderView(this.view).setBackgroundResource(com.zenvevan.www.client1305663.R.drawable.weibo_user_female);
                    }
                    if (!info.location.equals("")) {
                        PersonDetailPageView.getLocationView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getLocationView(this.view).setText(info.location);
                    } else {
                        PersonDetailPageView.getLocationView(this.view).setVisibility(View.GONE);
                    }
                    if (!info.school.equals("")) {
                        PersonDetailPageView.getSchoolView(this.view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSchoolView(this.view).setText(info.school);
                    } else {
                        PersonDetailPageView.getSchoolView(this.view).setVisibility(View.GONE);
                    }
                    // Each stat cell is a third of the screen width minus 10 px, for example 1080
                    // / 3 - 10 = 350. Integer division drops any remainder.
                    PersonDetailPageView.getStatCell1(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3) - 10;
                    PersonDetailPageView.getStatCell2(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3) - 10;
                    PersonDetailPageView.getStatCell3(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3) - 10;
                    PersonDetailPageView.getStat1Count(this.view).setText(new StringBuilder().append(info.stat1.count).toString());
                    PersonDetailPageView.getStat1Label(this.view).setText(info.stat1.label);
                    PersonDetailPageView.getStat2Count(this.view).setText(new StringBuilder().append(info.stat2.count).toString());
                    PersonDetailPageView.getStat2Label(this.view).setText(info.stat2.label);
                    PersonDetailPageView.getStat3Count(this.view).setText(new StringBuilder().append(info.stat3.count).toString());
                    PersonDetailPageView.getStat3Label(this.view).setText(info.stat3.label);
                    // Each cell opens its own stat's link. The listeners keep info rather than the
                    // stat and read the link when clicked.
                    PersonDetailPageView.getStatCell1(this.view).setOnClickListener(new PersonDetailFirstLinkListener(this, info));
                    PersonDetailPageView.getStatCell2(this.view).setOnClickListener(new PersonDetailSecondLinkListener(this, info));
                    PersonDetailPageView.getStatCell3(this.view).setOnClickListener(new PersonDetailThirdLinkListener(this, info));
                }
                // Follow and action are only looked at when info is present. Otherwise the whole
                // header is hidden below and these buttons are left as they were.
                ActionButtonData followData = this.data.detail.follow;
                if (followData != null) {
                    PersonDetailPageView.getFollowButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getFollowButton(this.view).setText(followData.text);
                    // A primary follow button gets white text. Otherwise
                    // it uses the letter background and a theme colour.
                    if (followData.primary) {
                        PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(com.zenvevan.www.client1305663.R.drawable.bg_button_follow);
                        PersonDetailPageView.getFollowButton(this.view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getFollowButton(this.view).setBackgroundResource(com.zenvevan.www.client1305663.R.drawable.bg_button_letter);
                        PersonDetailPageView.getFollowButton(this.view).setTextColor(this.view.getResources().getColor(com.zenvevan.www.client1305663.R.color.detail_person_other));
                    }
                    // The follow listener is replaced on every bind with the current followData.
                    PersonDetailPageView.getFollowButton(this.view).setOnClickListener(new PersonDetailFollowClickListener(this, followData));
                } else {
                    PersonDetailPageView.getFollowButton(this.view).setVisibility(View.GONE);
                }
                ActionButtonData actionData = this.data.detail.action;
                if (actionData != null) {
                    PersonDetailPageView.getActionButton(this.view).setVisibility(View.VISIBLE);
                    // A non-primary action is shown disabled with its text. Its click listener is
                    // left as any earlier bind set it.
                    if (actionData.primary) {
                        PersonDetailPageView.getActionButton(this.view).setEnabled(true);
                        PersonDetailPageView.getActionButton(this.view).setText(actionData.text);
                        PersonDetailPageView.getActionButton(this.view).setOnClickListener(new PersonDetailActionClickListener(this, actionData));
                    } else {
                        PersonDetailPageView.getActionButton(this.view).setEnabled(false);
                        PersonDetailPageView.getActionButton(this.view).setText(actionData.text);
                    }
                } else {
                    PersonDetailPageView.getActionButton(this.view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getHeaderView(this.view).setVisibility(View.GONE);
            }
            // Photos are handled whether or not info exists, so a page can show photos without a
            // header.
            PhotoListData photoListData = this.data.photos;
            if (photoListData != null) {
                PersonDetailPageView.getPhotoList(this.view).setVisibility(View.VISIBLE);
                // A new adapter is made on each bind, replacing any earlier list contents.
                PersonDetailAdapter adapter = new PersonDetailAdapter(this.view, this.activity, photoListData.items);
                PersonDetailPageView.getPhotoList(this.view).setAdapter(adapter);
                // The more button is shown only when a more link is given. Both paths return here,
                // so the two hiding lines after this block run only when photos is null.
                if (photoListData.moreLink != null) {
                    PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new PersonDetailMoreClickListener(this, photoListData));
                    return;
                }
                PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
                return;
            }
            PersonDetailPageView.getPhotoList(this.view).setVisibility(View.GONE);
            PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
        }
    }
}
