package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.ActionItem;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.ShakeAlertTask;
import unnamed.ShakeDetector;
import unnamed.ShakeLoadTask;
import unnamed.ShakeRefreshListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeUpdateTask;

/**
 * The shake page (ActionItem type 1, styles 11, 12, 18, 19): shaking the phone fetches one card
 * (ShakeLoadTask) and shows it (ShakeUpdateTask): 11 goods, 12 book, 18 weibo user, 19 picture
 * (the style is the card kind). Tapping the card opens its first action; a failed shake says so in
 * a dialog. Shake detection runs while the page is shown (restarted on resume, stopped on destroy).
 */
public class CShakeView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem shakeParam;
	private int cardType;
	private int imageSize;
	private ListInfo shakeResult;
	private ListItem currentCard;
	private boolean loading;
	private final Handler uiHandler = new Handler();
	private Runnable updateTask;
	private ShakeDetector shakeDetector;

	private View cardContainer;
	private View goodsCard;
	private ImageView goodsImage;
	private TextView goodsName;
	private TextView goodsPrice;
	private View bookCard;
	private ImageView bookIcon;
	private TextView bookTitle;
	private TextView bookText;
	private ImageView bookImage;
	private View weiboCard;
	private ImageView weiboAvatar;
	private TextView weiboName;
	private ImageView weiboGender;
	private TextView weiboInfo;
	private TextView weiboContent;
	private View pictureCard;
	private ImageView pictureImage;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.shake_view, this);
	}

	/** Shows the page for item; item (its style) says which card kind it gives. */
	public final void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.shakeParam = item;
		this.cardType = item.style != 0 ? item.style : item.uiControl;
		int width = activity.screenWidth > 0 ? activity.screenWidth : getResources().getDisplayMetrics().widthPixels;
		imageSize = width / 2;

		cardContainer = findViewById(R.id.shake_card);
		goodsCard = findViewById(R.id.shake_goods);
		goodsImage = (ImageView) findViewById(R.id.shake_goods_image);
		goodsName = (TextView) findViewById(R.id.shake_goods_name);
		goodsPrice = (TextView) findViewById(R.id.shake_goods_price);
		bookCard = findViewById(R.id.shake_book);
		bookIcon = (ImageView) findViewById(R.id.shake_book_icon);
		bookTitle = (TextView) findViewById(R.id.shake_book_title);
		bookText = (TextView) findViewById(R.id.shake_book_text);
		bookImage = (ImageView) findViewById(R.id.shake_book_image);
		weiboCard = findViewById(R.id.shake_weibo);
		weiboAvatar = (ImageView) findViewById(R.id.shake_weibo_avatar);
		weiboName = (TextView) findViewById(R.id.shake_weibo_name);
		weiboGender = (ImageView) findViewById(R.id.shake_weibo_gender);
		weiboInfo = (TextView) findViewById(R.id.shake_weibo_info);
		weiboContent = (TextView) findViewById(R.id.shake_weibo_content);
		pictureCard = findViewById(R.id.shake_picture);
		pictureImage = (ImageView) findViewById(R.id.shake_picture_image);

		goodsCard.setVisibility(cardType == 11 ? VISIBLE : GONE);
		bookCard.setVisibility(cardType == 12 ? VISIBLE : GONE);
		weiboCard.setVisibility(cardType == 18 ? VISIBLE : GONE);
		pictureCard.setVisibility(cardType == 19 ? VISIBLE : GONE);

		updateTask = new ShakeUpdateTask(this);
		shakeDetector = new ShakeDetector(activity, new Runnable() {
			public void run() {
				shake();
			}
		});
		activity.setResumeListener(new ShakeRefreshListener(this));
		activity.setDestroyListener(new ShakeStopListener(this));
		shakeDetector.start();
	}

	/** A shake: fetches a card unless one is being fetched. */
	final void shake() {
		if (loading) {
			return;
		}
		loading = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** Called on the loading thread when no card came: the dialog says so, and the next shake may try again. */
	public final void onShakeFailed() {
		loading = false;
		uiHandler.post(new ShakeAlertTask(this));
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	/** The page's ActionItem, sent with each shake. */
	public static ActionItem getShakeParam(CShakeView v) {
		return v.shakeParam;
	}

	/** Size in pixels the card's pictures are asked for. */
	public static int getImageSize(CShakeView v) {
		return v.imageSize;
	}

	public static ListInfo getShakeResult(CShakeView v) {
		return v.shakeResult;
	}

	public static void setShakeResult(CShakeView v, ListInfo result) {
		v.shakeResult = result;
	}

	public static ListItem getCurrentCard(CShakeView v) {
		return v.currentCard;
	}

	public static void setCurrentCard(CShakeView v, ListItem card) {
		v.currentCard = card;
	}

	/** 11 goods, 12 book, 18 weibo user, 19 picture. */
	public static int getCardType(CShakeView v) {
		return v.cardType;
	}

	public static void setLoading(CShakeView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getUiHandler(CShakeView v) {
		return v.uiHandler;
	}

	/** Fills the card (ShakeUpdateTask); posted to the UI thread. */
	public static Runnable getUpdateTask(CShakeView v) {
		return v.updateTask;
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.shakeDetector;
	}

	public static View getCardContainer(CShakeView v) {
		return v.cardContainer;
	}

	public static View getGoodsCard(CShakeView v) {
		return v.goodsCard;
	}

	public static ImageView getGoodsImage(CShakeView v) {
		return v.goodsImage;
	}

	public static TextView getGoodsName(CShakeView v) {
		return v.goodsName;
	}

	public static TextView getGoodsPrice(CShakeView v) {
		return v.goodsPrice;
	}

	public static View getBookCard(CShakeView v) {
		return v.bookCard;
	}

	public static ImageView getBookIcon(CShakeView v) {
		return v.bookIcon;
	}

	public static TextView getBookTitle(CShakeView v) {
		return v.bookTitle;
	}

	public static TextView getBookText(CShakeView v) {
		return v.bookText;
	}

	public static ImageView getBookImage(CShakeView v) {
		return v.bookImage;
	}

	public static View getWeiboCard(CShakeView v) {
		return v.weiboCard;
	}

	public static ImageView getWeiboAvatar(CShakeView v) {
		return v.weiboAvatar;
	}

	public static TextView getWeiboName(CShakeView v) {
		return v.weiboName;
	}

	public static ImageView getWeiboGender(CShakeView v) {
		return v.weiboGender;
	}

	public static TextView getWeiboInfo(CShakeView v) {
		return v.weiboInfo;
	}

	public static TextView getWeiboContent(CShakeView v) {
		return v.weiboContent;
	}

	public static View getPictureCard(CShakeView v) {
		return v.pictureCard;
	}

	public static ImageView getPictureImage(CShakeView v) {
		return v.pictureImage;
	}
}
