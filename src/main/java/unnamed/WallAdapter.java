/*
 * List adapter for a module page's wall that draws each ModuleItem in one of four row layouts
 * chosen by item.content.type: 1 uses the shop layout, 2 the weibo layout, 3 the forum layout and
 * any other value the default layout. getView reuses a recycled row only when its tag holds the
 * matching holder class. Otherwise it inflates the layout, caches the views in a holder and
 * colours the text through ModulePageLayout.applyItemStyle. Every drawn row then gets its stripe
 * colour and fresh touch and click listeners for its current position and item. Images go through
 * the page's image loader, using a width-limited URL from AppHelper.getImageUrl.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

import java.util.ArrayList;

public final class WallAdapter extends BaseAdapter {

    /**
     * Package-visible so that the click listeners created here can start activities from it.
     */
    Context context;
    /**
     * Supplies the page width, image loader, default image and colour scheme through
     * ModulePageLayout's static helpers.
     */
    final ModulePageLayout layout;
    /**
     * bgColorType selects the item style when a row is inflated and, for values 8 and 9, the
     * alternating row colours.
     */
    ModuleStyle settings;
    private ArrayList items;
    private LayoutInflater inflater;

    /**
     * Holds the colour returned by the latest applyItemStyle call; it is set only when a row is
     * inflated and is used straight away on that row's text views.
     */
    private int textColor;

    public WallAdapter(
            ModulePageLayout modulePageLayout,
            Context context,
            ArrayList list,
            ModuleStyle moduleStyle) {
        super();
        layout = modulePageLayout;
        this.context = context;
        items = list;
        settings = moduleStyle;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes whenever items before it are added
     * or removed.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(
            int position,
            View contentView,
            ViewGroup parent) {
        // contentView may be null or a row built for another content type; the instanceof checks
        // below decide whether it can be reused.
        View rowView = contentView;
        ModuleItem item = (ModuleItem) items.get(position);;
        // A null item, or one without content, returns the recycled view as it is, with no refresh
        // of its listeners or stripe colour.
        if (item == null) {
            return rowView;
        }

        if (item.content == null) {
            return rowView;
        }

        switch(item.content.type) {

        case 1:
            ShopViewHolder shop = null;

            // The adapter reports no view types, so rows are told apart by their holder tag; a row
            // tagged with another holder class is replaced by a freshly inflated one.
            if (rowView == null || !(rowView.getTag() instanceof ShopViewHolder)) {
                rowView = inflater.inflate(
                        R.layout.moduleitem_wbwall_shop, null);
                shop = new ShopViewHolder(this);
                shop.title = (TextView) rowView
                        .findViewById(R.id.wbwall_shop_title);

                shop.summary = (TextView) rowView
                        .findViewById(R.id.wbwall_shop_summary);

                shop.image = (ImageView) rowView
                        .findViewById(R.id.wbwall_shop_image);

                // applyItemStyle styles the new row for bgColorType and returns the text colour
                // that the row's labels use.
                textColor = ModulePageLayout.applyItemStyle(
                        layout,
                        rowView,
                        settings.bgColorType);
                shop.title.setTextColor(textColor);
                shop.summary.setTextColor(textColor);

                rowView.setTag(shop);
            } else {
                shop = (ShopViewHolder) rowView.getTag();
            }

            // Empty strings are written explicitly so a reused row does not keep the previous
            // item's text.
            if (!item.title.equals("")) {
                shop.title.setText(item.title);
            } else {
                shop.title.setText("");
            }

            if (!item.summary.equals("")) {
                // The summary is rendered as HTML, while the title is set as plain text.
                shop.summary.setText(Html.fromHtml(item.summary));
            } else {
                shop.summary.setText("");
            }

            String imgUrl = "";
            if (item.content.type == 2 && item.content.weibo != null && item.imageUrl.equals("")) {
                if (item.content.weibo.retweet != null && !item.content.weibo.retweet.pictureUrl.equals("")) {
                    imgUrl = item.content.weibo.retweet.pictureUrl;
                }
            }
            else {
                imgUrl = item.imageUrl;
            }

            // The image is shown only for a non-empty URL; otherwise it is hidden, so a reused row
            // drops the old picture.
            if (!imgUrl.equals("")) {
                shop.image.setVisibility(View.VISIBLE);
                // The requested width is the page width less 20 dp: if dip2px turns 20 dp into 40
                // pixels, a 480-pixel page asks for 440.
                int maxWidth = ModulePageLayout.getPageWidth(layout)
                        - DensityUtil.dip2px(context, 20.0F);

                ModulePageLayout.getImageLoader(layout).display(
                        context,
                        AppHelper.getImageUrl(context, imgUrl, maxWidth, 0),
                        shop.image,
                        ModulePageLayout.getDefaultImage(layout),
                        0, 0, null, 0);
            } else {
                shop.image.setVisibility(View.GONE);
            }
            break;

        case 2:

            WeiboViewHolder weibo = null;

            // Weibo rows follow the same reuse rule, with their own holder and the
            // listitemfull_weibo layout.
            if (rowView == null || !(rowView.getTag() instanceof WeiboViewHolder)) {

                weibo = new WeiboViewHolder(this);

                rowView = inflater.inflate(
                        R.layout.listitemfull_weibo, null);

                weibo.avatar = (ImageView) rowView
                        .findViewById(R.id.Avatar);

                weibo.picture = (ImageView) rowView
                        .findViewById(R.id.Picture);

                weibo.name = (TextView) rowView
                        .findViewById(R.id.Name);

                weibo.createTime = (TextView) rowView
                        .findViewById(R.id.CreateTime);

                weibo.content = (TextView) rowView
                        .findViewById(R.id.Content);

                weibo.commentNumber = (TextView) rowView
                        .findViewById(R.id.CommentNumber);

                weibo.forwardNumber = (TextView) rowView
                        .findViewById(R.id.ForwardNumber);

                weibo.reTweet = (RelativeLayout) rowView
                        .findViewById(R.id.reTweet);

                weibo.reTweetName = (TextView) rowView
                        .findViewById(R.id.reTweetName);

                weibo.reTweetContent = (TextView) rowView
                        .findViewById(R.id.reTweetContent);

                weibo.reTweetPicture = (ImageView) rowView
                        .findViewById(R.id.reTweetPicture);

                textColor = ModulePageLayout.applyItemStyle(
                        layout,
                        rowView,
                        settings.bgColorType);
                // Every text view in the weibo row, the retweet ones included, takes the style
                // colour.
                weibo.name.setTextColor(textColor);
                weibo.createTime.setTextColor(textColor);
                weibo.content.setTextColor(textColor);
                weibo.commentNumber.setTextColor(textColor);
                weibo.forwardNumber.setTextColor(textColor);
                weibo.reTweetName.setTextColor(textColor);
                weibo.reTweetContent.setTextColor(textColor);

                rowView.setTag(weibo);
            } else {
                weibo = (WeiboViewHolder) rowView.getTag();
            }

            // Type 2 rows need a non-null content.weibo with non-null string fields, because these
            // are dereferenced without checks.
            if (!item.content.weibo.userName.equals("")) {
                weibo.name.setText(Html.fromHtml(item.content.weibo.userName));
            } else {
                weibo.name.setText("");
            }

            if (!item.content.weibo.createTime.equals("")) {
                weibo.createTime.setText(Html.fromHtml(item.content.weibo.createTime));
            } else {
                weibo.createTime.setText("");
            }

            if (!item.content.weibo.text.equals("")) {
                weibo.content.setText(Html.fromHtml(item.content.weibo.text));
            } else {
                weibo.content.setText("");
            }

            // The counts are appended directly after the comment and forward labels, with no
            // separator.
            weibo.commentNumber.setText(context.getString(R.string.comment) + item.content.weibo.commentCount);

            weibo.forwardNumber.setText(context.getString(R.string.forward) + item.content.weibo.forwardCount);

            if (!item.content.weibo.avatarUrl.equals("")) {

                ModulePageLayout.getImageLoader(layout).display(
                        context,
                        item.content.weibo.avatarUrl,
                        weibo.avatar,
                        ModulePageLayout.getDefaultImage(layout),
                        0, 0, null, 0);
            } else {
                // The loader is called even without an avatar URL, so a reused row's avatar is
                // always re-bound, here with an empty URL and the default image.
                ModulePageLayout.getImageLoader(layout).display(context, "", weibo.avatar,
                        ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
            }

            // A retweet takes the place of the post's own picture: the retweet box is shown, the
            // main picture is hidden, and the retweet picture appears only when it has a URL.
            if (item.content.weibo.retweet != null) {

                weibo.reTweet.setVisibility(View.VISIBLE);
                weibo.picture.setVisibility(View.GONE);

                weibo.reTweetName.setText("@" + item.content.weibo.retweet.userName + ":");

                weibo.reTweetContent.setText(item.content.weibo.retweet.text);

                if (!item.content.weibo.retweet.pictureUrl.equals("")) {

                    weibo.reTweetPicture.setVisibility(View.VISIBLE);

                    // Thumbnails are requested at 150 dp wide, whatever the page width.
                    int maxWidth = DensityUtil.dip2px(context, 150.0F);

                    ModulePageLayout.getImageLoader(layout).display(
                            context,
                            AppHelper.getImageUrl(context, item.content.weibo.retweet.pictureUrl, maxWidth, 0),
                            weibo.reTweetPicture,
                            ModulePageLayout.getDefaultImage(layout),
                            0, 0, null, 0);

                    weibo.reTweetPicture.setClickable(true);
                    // Tapping the retweet picture opens it in ImageViewDialogActivity through
                    // ImageClickListener.
                    weibo.reTweetPicture.setOnClickListener(new ImageClickListener(this, item));
                }
                else {
                    weibo.reTweetPicture.setVisibility(View.GONE);
                }
            }
            else {

                // Without a retweet, the box is hidden and the post's own picture, if it has one,
                // gets WeiboPictureClickListener.
                weibo.reTweet.setVisibility(View.GONE);

                if (!item.content.weibo.pictureUrl.equals("")) {

                    weibo.picture.setVisibility(View.VISIBLE);

                    int maxWidth = DensityUtil.dip2px(context, 150.0F);

                    ModulePageLayout.getImageLoader(layout).display(
                            context,
                            AppHelper.getImageUrl(context, item.content.weibo.pictureUrl, maxWidth, 0),
                            weibo.picture,
                            ModulePageLayout.getDefaultImage(layout),
                            0, 0, null, 0);

                    weibo.picture.setClickable(true);
                    weibo.picture.setOnClickListener(new WeiboPictureClickListener(this, item));
                }
                else {
                    weibo.picture.setVisibility(View.GONE);
                }
            }
            break;

        case 3:

            ForumViewHolder forum = null;

            // Type 3 rows need a non-null content.forum with non-null strings, because its fields
            // are read without checks.
            if (rowView == null || !(rowView.getTag() instanceof ForumViewHolder)) {

                rowView = inflater.inflate(
                        R.layout.moduleitem_wbwall_forum, null);
                forum = new ForumViewHolder(this);
                forum.title = (TextView) rowView
                        .findViewById(R.id.wbwall_forum_title);

                forum.image = (ImageView) rowView
                        .findViewById(R.id.wbwall_forum_image);

                forum.content = (TextView) rowView
                        .findViewById(R.id.wbwall_forum_content);

                forum.date = (TextView) rowView
                        .findViewById(R.id.wbwall_forum_date);

                textColor = ModulePageLayout.applyItemStyle(
                        layout,
                        rowView,
                        settings.bgColorType);
                forum.title.setTextColor(textColor);
                forum.content.setTextColor(textColor);
                forum.date.setTextColor(textColor);

                rowView.setTag(forum);
            } else {
                forum = (ForumViewHolder) rowView.getTag();
            }

            if (!item.content.forum.title.equals("")) {
                forum.title.setText(item.content.forum.title);
            } else {
                forum.title.setText("");
            }

            if (!item.content.forum.body.equals("")) {
                forum.content.setText(item.content.forum.body);
            } else {
                forum.content.setText("");
            }

            if (!item.content.forum.date.equals("")) {
                forum.date.setText(item.content.forum.date);
            } else {
                forum.date.setText("");
            }

            if (!item.content.forum.imageUrl.equals("")) {
                forum.image.setVisibility(View.VISIBLE);
                // The width is computed in integer math before the float cast: a page width of 481
                // gives 481 * 3 / 2 = 721, which is passed to dip2px as 721 dp.
                int maxWidth = DensityUtil.dip2px(context,
                        (float) (ModulePageLayout.getPageWidth(layout) * 3 / 2));
                ModulePageLayout.getImageLoader(layout).display(
                        context,
                        AppHelper.getImageUrl(context, item.content.forum.imageUrl, maxWidth, 0),
                        forum.image,
                        ModulePageLayout.getDefaultImage(layout),
                        0,
                        0,
                        null,
                        0);
                forum.image.setClickable(true);
                forum.image.setOnClickListener(new ForumImageClickListener(this, item));
            } else {
                forum.image.setVisibility(View.GONE);
            }
            break;

        default:

            DefaultViewHolder theone = null;

            if (rowView == null
                    || !(rowView.getTag() instanceof DefaultViewHolder)) {

                rowView = inflater.inflate(
                        R.layout.moduleitem_wbwall_default, null);
                theone = new DefaultViewHolder(this);
                theone.title = (TextView) rowView
                        .findViewById(R.id.wbwall_default_title);
                theone.image = (ImageView) rowView
                        .findViewById(R.id.wbwall_default_image);

                textColor = ModulePageLayout.applyItemStyle(
                        layout,
                        rowView,
                        settings.bgColorType);
                theone.title.setTextColor(textColor);

                rowView.setTag(theone);
            } else {
                theone = (DefaultViewHolder) rowView.getTag();
            }

            // Unlike the other row types, an empty title here hides the view instead of showing
            // blank text.
            if (!item.title.equals("")) {
                theone.title.setVisibility(View.VISIBLE);
                theone.title.setText(item.title);
            } else {
                theone.title.setVisibility(View.GONE);
            }

            if (!item.imageUrl.equals("")) {
                theone.image.setVisibility(View.VISIBLE);

                // DensityUtil.scaleWidth sizes the image from the page width and item.imageSize;
                // the same width goes into the URL and is also passed to the loader.
                int maxWidth = DensityUtil.scaleWidth(
                        ModulePageLayout.getPageWidth(layout),
                        item.imageSize,
                        true);

                ModulePageLayout.getImageLoader(layout).display(
                        context,
                        AppHelper.getImageUrl(context, item.imageUrl, maxWidth, 0),
                        theone.image,
                        ModulePageLayout.getDefaultImage(layout),
                        maxWidth, 0, null, 0);

            } else {
                theone.image.setVisibility(View.GONE);
            }
            break;
        }

        if (rowView != null) {
            // Every row type gets the stripe colour of its position, on inflation and on reuse.
            if (settings.bgColorType > 7) {
                if (settings.bgColorType == 8) {
                    // Position parity picks the colour: rows 0, 2 and 4 get evenColor, rows 1, 3
                    // and 5 get oddColor, and type 9 uses the alternate pair the same way.
                    if (position % 2 == 0) rowView
                            .setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenColor);
                    else rowView
                            .setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddColor);
                }
                else if (settings.bgColorType == 9) {
                    if (position % 2 == 0) rowView
                            .setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenColor);
                    else rowView
                            .setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddColor);
                }
            }

            // Listeners are rebuilt on every call, so a reused row always reports its current
            // position and item rather than those it was first inflated for.
            rowView.setClickable(true);
            rowView.setOnTouchListener(new WallItemTouchListener(this, position));
            rowView.setOnClickListener(new ItemViewClickListener(this, item));
        }

        return rowView;
    }
}
