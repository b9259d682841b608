package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.AppHelper;
import unnamed.PicSize;
import unnamed.PictureListInfo;

/**
 * The goods' picture wall (ActionItem type 200002, opened by "more pictures" on the detail page):
 * all description pictures one below the other at screen width, each keeping its aspect ratio.
 */
public class WeShopPictureWallView extends LinearLayout {

	private BaseActivity activity;
	private PictureListInfo pictures;
	private LinearLayout pictureLayout;

	/** Only inflates the layout; init fills it. */
	public WeShopPictureWallView(Context context) {
		super(context);
		inflate(context, R.layout.shop_picture_wall, this);
	}

	public void init(BaseActivity activity, PictureListInfo pictures) {
		this.activity = activity;
		this.pictures = pictures;
		pictureLayout = (LinearLayout) findViewById(R.id.picLayout);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.picturewall), null);
		if (pictures == null) {
			return;
		}
		int width = activity.screenWidth;
		int gap = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < pictures.pictures.size(); i++) {
			PicSize picture = pictures.pictures.get(i);
			// Without a known size the picture is shown square.
			int height = picture.width > 0 ? width * picture.height / picture.width : width;
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.bottomMargin = gap;
			pictureLayout.addView(image, params);
			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, picture.url, width, height),
					image, activity.icon, width, height, null, 0);
		}
	}
}
