/*
 * Lists the device's picture albums as a grid for choosing one. init settles the chosen-picture
 * list and loads the albums through CoverInfo.loadAlbums with the "all pictures" label. setUI then
 * sets the title, shows the empty text when there are no albums and hands the albums to
 * AlbumCoverAdapter. getSelectedPics exposes the chosen list to that code.
 */
package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumCoverAdapter;
import unnamed.CoverInfo;
import unnamed.UploadPicItem;

/**
 * The device's picture albums for choosing evaluation photos; a tap opens the album, carrying
 * the pictures chosen so far (selectedPics).
 */
public class WeShopAlbumCoverView extends LinearLayout {
	private BaseActivity activity;
	private ArrayList selectedPics;
	private List covers;

	private GridView coverGrid;
	private TextView emptyText;

	public WeShopAlbumCoverView(Context context) {
		super(context);
		inflate(context, R.layout.shop_albumcover, this);
	}

	public final void init(BaseActivity activity, ArrayList selectedPics) {
		this.activity = activity;
		// A null list is replaced by a new one; a caller's list is kept and changed in place.
		this.selectedPics = selectedPics == null ? new ArrayList() : selectedPics;
		if (this.selectedPics.isEmpty()) {
			// the chosen pictures always end with the "add" cell
			this.selectedPics.add(new UploadPicItem(3));
		}
		coverGrid = (GridView) findViewById(R.id.gvCover);
		emptyText = (TextView) findViewById(R.id.txtEmpty);
		covers = CoverInfo.loadAlbums(activity, activity.getString(R.string.allpictures));
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.selectalbum), null);
		// With no album, the empty text shows over an empty grid; the adapter is set either way.
		emptyText.setVisibility(covers.isEmpty() ? View.VISIBLE : View.GONE);
		coverGrid.setAdapter(new AlbumCoverAdapter(this, covers, activity));
	}

	public static ArrayList getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}
}
