package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ColorSchema;
import unnamed.DensityUtil;
import unnamed.GalleryAdapter;
import unnamed.AppHelper;
import unnamed.CachedImageLoader;
import unnamed.JsonException;
import unnamed.ModuleListAdapter;
import unnamed.ModuleCarouselRunnable;
import unnamed.ModuleCarouselSelectListener;
import unnamed.ModuleGalleryView;
import unnamed.ModuleGridView;
import unnamed.ModuleImageBlockView;
import unnamed.ModuleImageView;
import unnamed.ModuleItem;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLayoutView;
import unnamed.ModuleListAltView;
import unnamed.ModuleListSecondView;
import unnamed.ModuleListView;
import unnamed.ModuleSearchClickListener;
import unnamed.ModuleSearchView;
import unnamed.ModuleStyle;
import unnamed.ModuleTextAltView;
import unnamed.ModuleTextBlockView;
import unnamed.ModuleTextView;
import unnamed.PageModule;
import unnamed.PageTemplate;
import unnamed.WallAdapter;

/**
 * Builds the native modules of a module page one under the other (bind). The module's ModuleID
 * picks its kind (the MODULE_ constants); its ModuleStyle sizes and colours it and its items fill
 * it. Modules of an unknown kind, and modules without items (except search), are left out.
 */
public class ModulePageLayout extends LinearLayout {
	/** Carousel that steps by itself every 3 s, pictures with titles. */
	public static final int MODULE_CAROUSEL_AUTO = 1;
	/** Carousel that steps by itself, pictures only, with a dot indicator. */
	public static final int MODULE_CAROUSEL_DOT = 2;
	/** Carousel moved by hand only. */
	public static final int MODULE_CAROUSEL_MANUAL = 3;
	/** Channel navigation: a grid of picture (and title) cells, style.column per row. */
	public static final int MODULE_CHANNEL_GRID = 4;
	/** Channel navigation: a list of rows (icon, title, summary, date). */
	public static final int MODULE_CHANNEL_LIST = 5;
	/** Linked pictures, style.column per row. */
	public static final int MODULE_IMAGE_LINK = 6;
	/** Full-width title pictures, one per item. */
	public static final int MODULE_IMAGE_TITLE = 7;
	/** Picture-and-summary list. */
	public static final int MODULE_IMAGE_TEXT_LIST = 8;
	/** Jigsaw: bundled layout "module_jigsaw<item count>", its ImageViews filled in order. */
	public static final int MODULE_JIGSAW = 9;
	/** Search box; the button opens style's ActionItem with the word. */
	public static final int MODULE_SEARCH = 10;
	/** Text tiles (labels), style.column per row. */
	public static final int MODULE_TEXT_LABEL = 11;
	/** Text links, one per line. */
	public static final int MODULE_TEXT_LINK = 12;
	/** Text headings, one per item. */
	public static final int MODULE_TEXT_TITLE = 13;
	/** Wall of shop, weibo, forum or plain rows. */
	public static final int MODULE_WALL = 14;

	/** GalleryAdapter display modes: 0 pictures with titles, 1 auto carousel, 2 pictures only. */
	private static final int GALLERY_NORMAL = 0;
	private static final int GALLERY_AUTO = 1;
	private static final int GALLERY_DOT = 2;

	private Context context;
	private int pageWidth;
	private ColorSchema colorScheme = new ColorSchema();
	private CachedImageLoader imageLoader;
	private Bitmap defaultImage;

	public ModulePageLayout(Context context) {
		super(context);
		setup(context);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	private void setup(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		pageWidth = DensityUtil.getScreenWidth(context);
		if (context instanceof BaseActivity && ((BaseActivity) context).imageLoader != null) {
			imageLoader = ((BaseActivity) context).imageLoader;
		} else {
			imageLoader = new CachedImageLoader(context);
		}
		// A light grey placeholder while pictures load.
		defaultImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		defaultImage.eraseColor(0xFFE5E5E5);
	}

	/**
	 * Replaces the modules shown with the page's. Returns false (and shows nothing) for a null
	 * page.
	 */
	public final boolean bind(PageTemplate page) {
		removeAllViews();
		if (page == null) {
			return false;
		}
		colorScheme = page.colorSchema != null ? page.colorSchema : new ColorSchema();
		for (int i = 0; i < page.modules.size(); i++) {
			PageModule module = (PageModule) page.modules.get(i);
			ModuleStyle style = module.style != null ? module.style : emptyStyle();
			View view = buildModule(module.moduleId, module.items, style);
			if (view == null) {
				AppHelper.log("ModulePage", "module " + module.moduleId + " left out");
				continue;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// marginType and paddingType are steps of 5 dp above and below the module.
			int margin = DensityUtil.dip2px(context, 5 * style.marginType);
			params.topMargin = margin;
			params.bottomMargin = margin;
			int padding = DensityUtil.dip2px(context, 5 * style.paddingType);
			view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), padding);
			if (style.bgColor != 0 && module.moduleId != MODULE_TEXT_LABEL) {
				view.setBackgroundColor(style.bgColor);
			}
			addView(view, params);
		}
		return true;
	}

	private View buildModule(int kind, ArrayList items, ModuleStyle style) {
		if (items.isEmpty() && kind != MODULE_SEARCH) {
			return null;
		}
		switch (kind) {
		case MODULE_CAROUSEL_AUTO:
			return buildCarousel(items, style, GALLERY_AUTO, true);
		case MODULE_CAROUSEL_DOT:
			return buildCarousel(items, style, GALLERY_DOT, true);
		case MODULE_CAROUSEL_MANUAL:
			return buildCarousel(items, style, GALLERY_NORMAL, false);
		case MODULE_CHANNEL_GRID:
			ModuleGridView grid = new ModuleGridView(this, context);
			grid.gridView.setNumColumns(Math.max(1, style.column));
			grid.gridView.setAdapter(new GalleryAdapter(this, context, items, GALLERY_NORMAL, style));
			grid.gridView.setOnItemClickListener(new ModuleItemClickListener(context, items));
			return grid;
		case MODULE_CHANNEL_LIST:
			ModuleListView list = new ModuleListView(this, context);
			list.listView.setAdapter(new ModuleListAdapter(this, context, items, style));
			return list;
		case MODULE_IMAGE_TEXT_LIST:
			ModuleListAltView summaryList = new ModuleListAltView(this, context);
			summaryList.listView.setAdapter(new ModuleListAdapter(this, context, items, style));
			return summaryList;
		case MODULE_WALL:
			ModuleListSecondView wall = new ModuleListSecondView(this, context);
			wall.listView.setAdapter(new WallAdapter(this, context, items, style));
			return wall;
		case MODULE_IMAGE_LINK:
			return buildImageLinks(items, style);
		case MODULE_IMAGE_TITLE:
			return buildImageTitles(items, style);
		case MODULE_JIGSAW:
			return buildJigsaw(items);
		case MODULE_SEARCH:
			ModuleSearchView search = new ModuleSearchView(this, context);
			if (!items.isEmpty()) {
				search.searchText.setHint(Html.fromHtml(((ModuleItem) items.get(0)).title));
			}
			search.searchButton.setOnClickListener(new ModuleSearchClickListener(context, search, style));
			return search;
		case MODULE_TEXT_LABEL:
			return buildTextLabels(items, style);
		case MODULE_TEXT_LINK:
			return buildTextLinks(items, style);
		case MODULE_TEXT_TITLE:
			return buildTextTitles(items, style);
		default:
			return null;
		}
	}

	private View buildCarousel(ArrayList items, ModuleStyle style, int mode, boolean autoPlay) {
		ModuleGalleryView carousel = new ModuleGalleryView(this, context);
		carousel.gallery.setAdapter(new GalleryAdapter(this, context, items, mode, style));
		carousel.gallery.setOnItemClickListener(new ModuleItemClickListener(context, items));
		if (mode == GALLERY_DOT) {
			carousel.pointView.setPageCount(items.size());
			carousel.gallery.setOnItemSelectedListener(new ModuleCarouselSelectListener(carousel));
		} else {
			carousel.pointView.setVisibility(View.GONE);
		}
		if (!autoPlay) {
			// Pictures moved by hand sit edge to edge.
			carousel.gallery.setSpacing(0);
		} else if (items.size() > 1) {
			new ModuleCarouselRunnable(context, carousel, items.size()).start();
		}
		return carousel;
	}

	private View buildImageLinks(ArrayList items, ModuleStyle style) {
		LinearLayout block = new LinearLayout(context);
		block.setOrientation(VERTICAL);
		int columns = Math.max(1, style.column);
		int width = pageWidth / columns;
		int height = scaleHeight(width, style.scaleType);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(HORIZONTAL);
				block.addView(row);
			}
			ModuleItem item = (ModuleItem) items.get(i);
			ModuleImageView image = new ModuleImageView(this, context);
			showImage(image.imageView, item.imageUrl, width, height);
			image.imageView.setOnClickListener(new ModuleItemClickListener(context, item));
			row.addView(image, new LinearLayout.LayoutParams(width, height));
		}
		return block;
	}

	private View buildImageTitles(ArrayList items, ModuleStyle style) {
		LinearLayout block = new LinearLayout(context);
		block.setOrientation(VERTICAL);
		int height = scaleHeight(pageWidth, style.scaleType);
		for (int i = 0; i < items.size(); i++) {
			ModuleItem item = (ModuleItem) items.get(i);
			ModuleImageBlockView image = new ModuleImageBlockView(this, context);
			showImage(image.imageView, item.imageUrl, pageWidth, height);
			if (item.actions.size() > 0) {
				image.imageView.setOnClickListener(new ModuleItemClickListener(context, item));
			}
			block.addView(image, new LinearLayout.LayoutParams(pageWidth, height));
		}
		return block;
	}

	private View buildJigsaw(ArrayList items) {
		String name = "module_jigsaw" + items.size();
		if (DensityUtil.getLayoutId(context, name) == 0) {
			AppHelper.log("ModulePage", "no jigsaw layout " + name);
			return null;
		}
		ModuleLayoutView jigsaw = new ModuleLayoutView(this, context, name);
		ArrayList images = new ArrayList();
		collectImageViews(jigsaw.contentView, images);
		for (int i = 0; i < images.size() && i < items.size(); i++) {
			ModuleItem item = (ModuleItem) items.get(i);
			ImageView image = (ImageView) images.get(i);
			imageLoader.display(context, AppHelper.getImageUrl(context, item.imageUrl, pageWidth, pageWidth * 5 / 8),
					image, defaultImage, 0, 0, null, 0);
			image.setOnClickListener(new ModuleItemClickListener(context, item));
		}
		return jigsaw;
	}

	private static void collectImageViews(View view, ArrayList images) {
		if (view instanceof ImageView) {
			images.add(view);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectImageViews(group.getChildAt(i), images);
			}
		}
	}

	private View buildTextLabels(ArrayList items, ModuleStyle style) {
		LinearLayout block = new LinearLayout(context);
		block.setOrientation(VERTICAL);
		int columns = Math.max(1, style.column);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(HORIZONTAL);
				// ModuleTextView sizes its tiles for 10 px on either side of the row.
				row.setPadding(10, 0, 10, 0);
				row.setGravity(gravityOf(style.align, Gravity.LEFT));
				block.addView(row);
			}
			ModuleItem item = (ModuleItem) items.get(i);
			ModuleTextView label = new ModuleTextView(this, context, style, isCurrent(item));
			label.textView.setText(Html.fromHtml(item.title));
			label.textView.setOnClickListener(new ModuleItemClickListener(context, item));
			row.addView(label);
		}
		return block;
	}

	private View buildTextLinks(ArrayList items, ModuleStyle style) {
		LinearLayout block = new LinearLayout(context);
		block.setOrientation(VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			ModuleItem item = (ModuleItem) items.get(i);
			ModuleTextAltView link = new ModuleTextAltView(this, context);
			link.textView.setText(Html.fromHtml(item.title));
			link.textView.setTextColor(style.fontColor != 0 ? style.fontColor : colorScheme.fontColor);
			link.textView.setPadding(10, 10, 10, 10);
			link.textView.setGravity(gravityOf(style.align, Gravity.LEFT) | Gravity.CENTER_VERTICAL);
			link.textView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
			link.textView.setOnClickListener(new ModuleItemClickListener(context, item));
			block.addView(link);
		}
		return block;
	}

	private View buildTextTitles(ArrayList items, ModuleStyle style) {
		LinearLayout block = new LinearLayout(context);
		block.setOrientation(VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			ModuleItem item = (ModuleItem) items.get(i);
			ModuleTextBlockView title = new ModuleTextBlockView(this, context);
			title.textView.applyStyle(style, 2, colorScheme);
			title.textView.setText(Html.fromHtml(item.title));
			title.textView.setTextSize(18);
			title.textView.setTypeface(Typeface.DEFAULT_BOLD);
			title.textView.setTextColor(style.fontColor != 0 ? style.fontColor : colorScheme.fontOf(style.bgColorType));
			title.textView.setPadding(10, 10, 10, 10);
			title.textView.setGravity(gravityOf(style.align, Gravity.LEFT) | Gravity.CENTER_VERTICAL);
			title.textView.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
			if (item.actions.size() > 0) {
				title.textView.setOnClickListener(new ModuleItemClickListener(context, item));
			}
			block.addView(title);
		}
		return block;
	}

	private void showImage(ImageView view, String url, int width, int height) {
		if (url == null || url.equals("")) {
			view.setImageBitmap(defaultImage);
			return;
		}
		imageLoader.display(context, AppHelper.getImageUrl(context, url, width, height), view, defaultImage, 0, 0,
				null, 0);
	}

	/** An item is shown selected when one of its actions is the current page. */
	private static boolean isCurrent(ModuleItem item) {
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isCurrent) {
				return true;
			}
		}
		return false;
	}

	/** align 1 centre, 2 left, 3 right; any other value gives fallback. */
	private static int gravityOf(int align, int fallback) {
		switch (align) {
		case 1:
			return Gravity.CENTER_HORIZONTAL;
		case 2:
			return Gravity.LEFT;
		case 3:
			return Gravity.RIGHT;
		default:
			return fallback;
		}
	}

	/** Picture height for a width by scale type, the ratios GalleryAdapter uses. */
	private static int scaleHeight(int width, int scaleType) {
		switch (scaleType) {
		case 1:
			return width;
		case 2:
			return width * 3 / 4;
		case 3:
			return width / 2;
		case 4:
			return width * 9 / 16;
		case 0:
		case 5:
			return width * 1000 / 1618;
		case 6:
			return width / 6;
		case 7:
			return width / 3;
		default:
			return width * 3 / 4;
		}
	}

	private static ModuleStyle emptyStyle() {
		try {
			return new ModuleStyle(null);
		} catch (JsonException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The width modules are laid out in: the screen's. */
	public static int getPageWidth(ModulePageLayout layout) {
		return layout.pageWidth;
	}

	/** The page's colour theme (the built-in one until a page with its own is bound). */
	public static ColorSchema getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	public static CachedImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/** Placeholder shown while a picture loads. */
	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	/**
	 * Colours a row by its colour type and returns the text colour for it: types 1 to 7 take the
	 * theme's background/text pair, type 0 a transparent background; other types (8 and 9, striped
	 * by the caller) leave the background and use the theme's text colour.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View row, int type) {
		ColorSchema scheme = layout.colorScheme;
		if (type >= 1 && type <= ColorSchema.PAIR_COUNT) {
			row.setBackgroundColor(scheme.backgroundOf(type));
		} else if (type == 0) {
			row.setBackgroundColor(Color.TRANSPARENT);
		}
		return scheme.fontOf(type);
	}
}
