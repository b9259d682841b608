/*
 * Builds and fills the product detail screen for one item. The constructor inflates the layout.
 * bind then stores the activity, ActionItem and GoodsInfo, looks up every child view, creates a
 * spinner dialog and calls setUI and setTab, in that order. setUI copies GoodsInfo into the views:
 * price, freight, discounts, notice, picture gallery, likes, SKU chips, comments, description,
 * parameter rows and up to three recommendations. It attaches a listener object, built with this
 * view, to each interactive part. setTab switches between the comment, detail and parameter
 * panels. The private state is read and written from outside through the static accessors at the
 * end of the class, each of which takes the view as its first argument.
 */
package com.zenvevan.www.client1305663.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils.TruncateAt;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FlowLayout;
import com.zenvevan.www.client1305663.component.MyBorderTextView;
import com.zenvevan.www.client1305663.component.MyGallery;
import com.zenvevan.www.client1305663.component.MyListView;
import com.zenvevan.www.client1305663.component.MyRange;

import java.util.List;

import unnamed.ActionItem;
import unnamed.AddToCartClickListener;
import unnamed.GoodsPictureItemClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.BuyClickListener;
import unnamed.CommentListAdapter;
import unnamed.DensityUtil;
import unnamed.DetailLoadStarter;
import unnamed.DialogDismissListener;
import unnamed.DiscountItem;
import unnamed.FavoriteClickListener;
import unnamed.OpenCartClickListener;
import unnamed.FirstTabClickListener;
import unnamed.FocusTouchableListener;
import unnamed.GoodsPictureAdapter;
import unnamed.GalleryTouchListener;
import unnamed.GoodsInfo;
import unnamed.ImageLayoutListener;
import unnamed.AppHelper;
import unnamed.ItemSelectedTouchableListener;
import unnamed.ThumbnailAdapter;
import unnamed.PriceUpdateListener;
import unnamed.SecondTabClickListener;
import unnamed.GoodsShareClickListener;
import unnamed.ShopDetailMorePicturesClickListener;
import unnamed.ShopDetailFirstItemClickListener;
import unnamed.ShopDetailContactClickListener;
import unnamed.ShopDetailMoreCommentsClickListener;
import unnamed.ShopDetailPromoClickListener;
import unnamed.ShopDetailPromoLinkClickListener;
import unnamed.ShopDetailSecondItemClickListener;
import unnamed.ShopDetailSubmitClickListener;
import unnamed.ShopDetailThirdItemClickListener;
import unnamed.ShopDetailTouchListener;
import unnamed.ShowDetailClickListener;
import unnamed.SkuOptionClickListener;
import unnamed.ShopDetailSpecSelectListener;
import unnamed.ThirdTabClickListener;
import unnamed.ToggleExpandClickListener;

/**
 * Holds the inflated detail layout. Nearly every field stays null until bind runs, so setUI and
 * setTab must not be called before bind.
 */
@SuppressLint("NewApi") public class WeShopDetailPageView extends LinearLayout {

    /**
     * Must run after the constructor has inflated the layout, because every findViewById here
     * looks inside it. goodsInfo.detail must be non-null, since its id is read before anything
     * else.
     */
    public final void bind(BaseActivity activity, ActionItem actionItem, GoodsInfo goodsInfo)
    {
    	this.activity = activity;
    	this.actionItem = actionItem;
    	this.goodsInfo = goodsInfo;
    	// The id is copied into its own field so getGoodsId keeps working from a plain long.
    	goodsId = this.goodsInfo.detail.id;
    	moveLayout=(LinearLayout)findViewById(R.id.moveLayout);
    	paramContainer=(RelativeLayout)findViewById(R.id.param);
    	titleText = (TextView)findViewById(R.id.txtTitle);
    	priceText = (TextView)findViewById(R.id.tvPrice);
    	orgPriceText = (TextView)findViewById(R.id.tvInnerOrgPrice);
    	skuLabel = (TextView)findViewById(R.id.lblSku);
    	skuFlow = (FlowLayout)findViewById(R.id.flSku);
    	subSkuLabel = (TextView)findViewById(R.id.lblSubSku);
    	subSkuFlow = (FlowLayout)findViewById(R.id.flSubSku);
    	commentLayout = (LinearLayout)findViewById(R.id.commentLayout);
    	descLayout = (LinearLayout)findViewById(R.id.descLayout);
    	paramLayout = (LinearLayout)findViewById(R.id.paramLayout);
    	// This starting visibility is only temporary: setTab, called at the end of bind,
    	// overwrites all three panels for the chosen tab.
    	commentLayout.setVisibility(View.VISIBLE);
    	descLayout.setVisibility(View.GONE);
    	paramLayout.setVisibility(View.GONE);
    	tabLayout = (LinearLayout)findViewById(R.id.tabLayout);
    	picGallery = (MyGallery)findViewById(R.id.goodsPicture);
    	likeLayout = (LinearLayout)findViewById(R.id.likeLayout);
    	likeImage = (ImageView)findViewById(R.id.imgLike);
    	likeText = (TextView)findViewById(R.id.txtLike);
    	shareLayout = (LinearLayout)findViewById(R.id.shareLayout);
    	commentList = (MyListView)findViewById(R.id.lvComment);
    	innerLayout = (RelativeLayout)findViewById(R.id.innerLayout);
    	expandImage = (ImageView)findViewById(R.id.expand);
    	storageText = (TextView)findViewById(R.id.storage);
    	skuHeaderText = (TextView)findViewById(R.id.lblSkuHeader);
    	shopperNameText = (TextView)findViewById(R.id.txtShoperName);
    	shopperCommentText = (TextView)findViewById(R.id.shoperComment);
    	shopperImage = (ImageView)findViewById(R.id.imgShoperPic);
    	relateGoodLayout = (RelativeLayout)findViewById(R.id.relateGoodLayout);
    	recommendLayout1 = (RelativeLayout)findViewById(R.id.recommend1);
    	recommendLayout2 = (RelativeLayout)findViewById(R.id.recommend2);
    	recommendLayout3 = (RelativeLayout)findViewById(R.id.recommend3);
    	goodDescText = (TextView)findViewById(R.id.goodDesc);
    	commentTab = (RelativeLayout)findViewById(R.id.commentTab);
    	detailTab = (RelativeLayout)findViewById(R.id.detailTab);
    	propertyTab = (RelativeLayout)findViewById(R.id.propertyTab);
    	commentTabText = (TextView)findViewById(R.id.comment);
    	detailTabText = (TextView)findViewById(R.id.detail);
    	propertyTabText = (TextView)findViewById(R.id.property);
    	commentSelect = findViewById(R.id.commentselect);
    	detailSelect = findViewById(R.id.detailselect);
    	propertySelect = findViewById(R.id.propertyselect);
    	errorLayout = (LinearLayout)findViewById(R.id.errorLayout);
    	errorText = (TextView)findViewById(R.id.errortxt);
    	goodPicImage = (ImageView)findViewById(R.id.goodPic);
    	morePicText = (TextView)findViewById(R.id.morepic);
    	moreCommentText = (TextView)findViewById(R.id.moreComment);
    	reCommentText = (TextView)findViewById(R.id.reComment);
    	rangeView = (MyRange)findViewById(R.id.range);
    	// The quantity range is made read-only, so the count changes only through the control's
    	// own steps.
    	rangeView.setEditable(false);
    	cartButton = (ImageView)findViewById(R.id.btnCart);
    	buyNowButton = (TextView)findViewById(R.id.btnBuyNow);
    	addCartButton = (TextView)findViewById(R.id.btnCartadd);
    	cartCountText = (TextView)findViewById(R.id.cartcount);
    	commentEdit = (EditText)findViewById(R.id.txtComment);
    	favLayout = (LinearLayout)findViewById(R.id.favlayout);
    	favNumText = (TextView)findViewById(R.id.favnumtxt);
    	favGrid = (GridView)findViewById(R.id.favlist);
    	outerLayout = (LinearLayout)findViewById(R.id.outerLayout);
    	sourceText = (TextView)findViewById(R.id.txtSource);
    	priceValueText = (TextView)findViewById(R.id.txtPrice);
    	innerLayout1 = (LinearLayout)findViewById(R.id.innerLayout1);
    	innerLayout3 = (RelativeLayout)findViewById(R.id.innerLayout3);
    	outerBuyNowButton = (TextView)findViewById(R.id.btnouterBuyNow);
    	inputCommentLayout = (LinearLayout)findViewById(R.id.inputCommentLayout);
    	messageLayout = (LinearLayout)findViewById(R.id.msglayout);
    	fromLabel = (TextView)findViewById(R.id.lblFrom);
    	joinInSaleLayout = (RelativeLayout)findViewById(R.id.joinInSaleLayout);
    	enterShopLayout = (LinearLayout)findViewById(R.id.enterShopLayout);
    	message2Layout = (LinearLayout)findViewById(R.id.message2Layout);
    	freightText = (TextView)findViewById(R.id.tvFreight);
    	discountFlow = (FlowLayout)findViewById(R.id.discountlayout);
    	
    	// The dialog is built here but not shown. The back key or a touch outside closes it, and
    	// outside code reaches it through getLoadingDialog.
    	loadingDialog = new ProgressDialog(activity);
    	loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
    	loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
    	
    	// setUI has to follow all the lookups above because it dereferences those fields directly.
    	// It also has to come before setTab, because tab 1 checks goodPicImage's visibility, which
    	// setUI decides.
    	this.setUI();
    	
    	// currentTab starts at 1, so a freshly bound view opens on the detail panel.
    	setTab(currentTab);
    	
    	// The activity's resume listener is replaced with one bound to this view, so each bind
    	// re-targets it.
    	activity.setResumeListener(new DetailLoadStarter(this));
    	
    	//主页面滑动事件重写（按下）
    	activity.mainView.setOndispatchTouchEvent(new ShopDetailTouchListener(this));
    }
    
	/**
	 * Only inflates the layout into this LinearLayout. The views are not looked up and no data is
	 * attached until bind is called.
	 */
	public WeShopDetailPageView(Context context) {
		super(context);
		
		inflate(context, R.layout.shop_detailpage, this);
	}
	
	/**
	 * Walks GoodsInfo section by section, showing or hiding each block based on what data is
	 * present. Several sections dereference nested fields without null checks, so GoodsInfo must
	 * arrive fully populated for those parts.
	 */
	public void setUI()
    {
    	//立即购买事件定义
    	outerBuyNowButton.setOnClickListener(new ShowDetailClickListener(this));
    	
    	//运费、折扣
    	if(goodsInfo.detail.freight != null)
    	{
    		freightText.setVisibility(View.VISIBLE);
    		// A freight type above zero shows the formatted price object. Zero or below shows the
    		// shipping label, a colon and the raw fee.
    		if(goodsInfo.detail.freight.type > 0)
        		freightText.setText(goodsInfo.detail.freight.price.format());
        	else
        		freightText.setText(activity.getString(R.string.shippingprice) + ":" + goodsInfo.detail.freight.fee);
    	}
    	else
    		freightText.setVisibility(View.GONE);
    	
    	// The discount row is shown only for a non-empty list. Null and empty are treated the
    	// same.
    	if(goodsInfo.discounts != null && goodsInfo.discounts.size() > 0)
    	{
    		discountFlow.setVisibility(View.VISIBLE);
    		fillDiscounts(discountFlow, goodsInfo.discounts);
    	}
    	else
    		discountFlow.setVisibility(View.GONE);
    	
    	//添加购物车事件定义
    	addCartButton.setOnClickListener(new AddToCartClickListener(this));
    	
    	//进入购物车
    	cartButton.setOnClickListener(new OpenCartClickListener(this));
    	
    	//立即购买事件定义
    	buyNowButton.setOnClickListener(new BuyClickListener(this));
    	
        //评价Tab
    	commentTab.setOnClickListener(new FirstTabClickListener(this));
    	
    	//详情Tab
    	detailTab.setOnClickListener(new SecondTabClickListener(this));
    	
    	//参数Tab
    	propertyTab.setOnClickListener(new ThirdTabClickListener(this));
    	
    	//公告
    	if(!goodsInfo.detail.noticeTitle.equals(""))
    	{
    		// The notice title is compared with equals, so noticeTitle must be non-null whenever
    		// this code runs.
    		titleText.setVisibility(View.VISIBLE);
    		String head = goodsInfo.detail.noticeTitle;
    		String tail = goodsInfo.detail.noticeContent;
    		SpannableString txt = new SpannableString(head + tail);
    		// The span runs from the end of the title to the end of the whole text, so only the
    		// content is recoloured. For example, a 7-character title plus "Sale" gives a span of
    		// 7 to 11.
    		txt.setSpan(
    				new ForegroundColorSpan(getResources().getColor(R.color.ShopNoticeFontColor)),
    				head.length(),
    				txt.length(),
    				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		titleText.setText(txt);
    	}
    	else
    		titleText.setVisibility(View.GONE);
    	
    	//相册
    	if(goodsInfo.detail.pictures != null)
    	{
    		// The gallery is wired up only when pictures is non-null. If it is null, picGallery
    		// keeps the layout's default state and no auto-scroll thread starts.
    		GoodsPictureAdapter galleryAdapter = new GoodsPictureAdapter(this, goodsInfo.detail.pictures);
    		// A spacing of -1 makes neighbouring gallery items overlap by one pixel, so no gap
    		// appears between pictures.
    		picGallery.setSpacing(-1);
    		picGallery.setOnTouchListener(new GalleryTouchListener(this));
        	picGallery.setOnItemClickListener(new GoodsPictureItemClickListener(this));
        	picGallery.setOnFocusChangeListener(new FocusTouchableListener(this));
        	picGallery.setOnItemSelectedListener(new ItemSelectedTouchableListener(this));
    		picGallery.setAdapter(galleryAdapter);
    		// Each call to setUI with pictures present starts a new thread running
    		// AutoScrollRunnable against this view.
    		new Thread(new AutoScrollRunnable(this)).start();
    	}
    	
    	//喜欢
    	if(goodsInfo.detail.liked)
    		likeImage.setImageResource(R.drawable.icon_like);
    	else
    		likeImage.setImageResource(R.drawable.icon_unlike);
    	// Runs after the icon is chosen, so the count label and the fav summary text reflect the
    	// current likeCount.
    	updateLikeInfo();
    	likeLayout.setOnClickListener(new FavoriteClickListener(this));
    	
    	//分享
    	shareLayout.setOnClickListener(new GoodsShareClickListener(this));
    	
    	//当前价格、原价
    	if(goodsInfo.detail.price != null && !goodsInfo.detail.price.format().equals(""))
    	{
    		priceText.setVisibility(View.VISIBLE);
    		priceText.setText(goodsInfo.detail.price.format());
    		// price.amount must parse as a double, otherwise parseDouble throws
    		// NumberFormatException. When there is no price, priceValue keeps its default of 0.
    		priceValue = Double.parseDouble(goodsInfo.detail.price.amount);
    	}
    	else
    		priceText.setVisibility(View.GONE);
    	if(goodsInfo.detail.orgPrice != null && !goodsInfo.detail.orgPrice.format().equals(""))
    	{
    		orgPriceText.setVisibility(View.VISIBLE);
    		orgPriceText.setText(goodsInfo.detail.orgPrice.format());
    		// Strike-through is added to the paint flags already set on this text.
    		orgPriceText.getPaint().setFlags(orgPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    	}
    	else
    		orgPriceText.setVisibility(View.GONE);
    	
    	//展开事件
    	innerLayout.setOnClickListener(new ToggleExpandClickListener(this));
    	// hasSku assumes skuGroups has at least one element, because index 0 is read without a
    	// check.
    	if(goodsInfo.detail.hasSku)
    	{
    		skuHeaderText.setVisibility(View.VISIBLE);
    		skuHeaderText.setText(goodsInfo.detail.skuGroups[0].name + ":");
    		
    		//生成sku字符串
        	StringBuffer skuText = new StringBuffer();
        	// Joins the SKU names with a single backslash. For example, group "Color" with names
        	// Red and Blue gives the header "Color:Red\Blue".
        	for(int i=0;i<goodsInfo.detail.skuNames.size();i++)
        	{
        		if(i!=0)
        			skuText.append("\\");
        		skuText.append(goodsInfo.detail.skuNames.get(i));
        	}
        	// Appends to the text already set on the view, so the colon-terminated group name
        	// stays in front of the joined names.
        	skuHeaderText.setText(skuHeaderText.getText().toString() + skuText);
    	}
    	else
    	{
    		skuHeaderText.setVisibility(View.GONE);
    	}
    	
    	//库存
    	if(goodsInfo.detail.hasSku)
    	{
    		//sku选择
    		skuLabel.setText(goodsInfo.detail.skuGroups[0].name + ":");
    		// The array is sized to the name list before filling, because fillSkuViews stores each
    		// chip at the same index as its name.
    		skuViews = new MyBorderTextView[goodsInfo.detail.skuNames.size()];
    		fillSkuViews(skuFlow, goodsInfo.detail.skuNames);
    		//二级sku选择
    		if(goodsInfo.detail.hasSubSku)
    		{
    			subSkuLabel.setText(goodsInfo.detail.skuGroups[0].subName + ":");
    			// Sized the same way as skuViews, so subSkuViews[i] is the chip for
    			// subSkuNames[i].
    			subSkuViews = new MyBorderTextView[goodsInfo.detail.subSkuNames.size()];
    			fillSubSkuViews(subSkuFlow, goodsInfo.detail.subSkuNames);
    		}
    		else
    		{
    			subSkuLabel.setVisibility(View.GONE);
    			subSkuFlow.setVisibility(View.GONE);
    		}
    	}
    	else
    	{
    		skuLabel.setVisibility(View.GONE);
    		skuFlow.setVisibility(View.GONE);
    		subSkuLabel.setVisibility(View.GONE);
    		subSkuFlow.setVisibility(View.GONE);
    		// Stock text is set only on the no-SKU path. Every "#" in the localized string is
    		// replaced with the storage count, so 12 in stock turns "#" into "12".
    		storageText.setText(activity.getString(R.string.shopstorage).replace("#", String.valueOf(goodsInfo.detail.storage)));
    		// The quantity range is capped at the stock count. With SKUs, no cap is set here.
    		rangeView.setMax(goodsInfo.detail.storage);
    	}
    	// A likeCount of zero or below hides the liker block entirely.
    	if(goodsInfo.detail.likeCount > 0)
    	{
    		favLayout.setVisibility(View.VISIBLE);
    		String head = getResources().getString(R.string.totalof);
    		String num = "" + goodsInfo.detail.likeCount;
    		String tail = getResources().getString(R.string.peplelike);
    		// Only the digits are coloured: the span covers head.length() up to head.length() plus
    		// the length of the number. updateLikeInfo later rebuilds the same text.
    		SpannableString txt = new SpannableString(head + num +tail);
    		txt.setSpan(
    				new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)),
    				head.length(),
    				head.length() + num.length(),
    				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    		favNumText.setText(txt);
    		// Liker thumbnails are laid out six per row.
    		favGrid.setNumColumns(6);
    		ThumbnailAdapter likeAdapter = new ThumbnailAdapter(this, goodsInfo.detail.likers);
    		favGrid.setAdapter(likeAdapter);
    	}
    	else
    		favLayout.setVisibility(View.GONE);
    	
    	//购买数量变化
    	rangeView.setOnChange(new PriceUpdateListener(this));
    	
    	//评论内容
    	if(goodsInfo.comments != null)
    	{
    		// Shop details are filled only when comments exist. The notice block at the end of
    		// setUI, however, reads shop unconditionally.
    		if(goodsInfo.shop != null)
        	{
        		this.shopperNameText.setText(goodsInfo.shop.name);
        		// shop.comment must be non-null, since equals is called on it. An empty string
        		// hides the comment line.
        		if(!goodsInfo.shop.comment.equals(""))
        		{
        			this.shopperCommentText.setVisibility(View.VISIBLE);
        			this.shopperCommentText.setText(goodsInfo.shop.comment);
        		}
        		else
        			this.shopperCommentText.setVisibility(View.GONE);
        		// The shop image is requested at full screen width, with the activity icon passed
        		// as the fallback drawable.
        		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsInfo.shop.picture, activity.screenWidth, 0), this.shopperImage, activity.icon, 0, 0, null, 0);
        	}
        	if(goodsInfo.comments.items != null && goodsInfo.comments.items.size() > 0)
        	{
        		commentList.setVisibility(View.VISIBLE);
        		//评论列表
        		this.commentAdapter = new CommentListAdapter(this, goodsInfo.comments.items);
        		this.commentList.setAdapter(commentAdapter);
        		// The more-comments link is made visible only when a more value exists. Otherwise
        		// it keeps whatever visibility the layout gave it.
        		if(goodsInfo.comments != null && goodsInfo.comments.more != null)
        		{
        			this.moreCommentText.setVisibility(View.VISIBLE);
        			this.moreCommentText.setOnClickListener(new ShopDetailMoreCommentsClickListener(this));
        		}
        	}
        	else
        		commentList.setVisibility(View.GONE);
        	// The reply listener is attached whenever the comments object exists, even when the
        	// list is empty.
        	this.reCommentText.setOnClickListener(new ShopDetailSubmitClickListener(this));
    	}
    	
    	//详情
    	if(goodsInfo.description != null)
    	{
    		// description.html must be non-null here. An empty string hides the text block rather
    		// than showing blank HTML.
    		if(!goodsInfo.description.html.equals(""))
    		{
    			goodDescText.setVisibility(View.VISIBLE);
    			goodDescText.setText(Html.fromHtml(goodsInfo.description.html));
    		}
    		else
    			goodDescText.setVisibility(View.GONE);
    		// The picture count picks one of three layouts: zero hides the image and the link, one
    		// shows only the image, and two or more show the first image plus the more-pictures
    		// link.
    		if(goodsInfo.description.pictures.size() <= 0)
    		{
    			this.goodPicImage.setVisibility(View.GONE);
    			this.morePicText.setVisibility(View.GONE);
    		}
    		else if(goodsInfo.description.pictures.size() == 1)
    		{
    			this.goodPicImage.setVisibility(View.VISIBLE);
    			this.morePicText.setVisibility(View.GONE);
    			// Only the first description picture is loaded, at screen width.
    			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsInfo.description.pictures.get(0).url, activity.screenWidth, 0), this.goodPicImage, activity.icon, 0, 0, null, 0);
    		}
    		else
    		{
    			this.goodPicImage.setVisibility(View.VISIBLE);
    			this.morePicText.setVisibility(View.VISIBLE);
    			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsInfo.description.pictures.get(0).url, activity.screenWidth, 0), this.goodPicImage, activity.icon, 0, 0, null, 0);
    			this.morePicText.setOnClickListener(new ShopDetailMorePicturesClickListener(this));
    		}
    	}
    	
    	//商品参数
    	if(goodsInfo.params != null && goodsInfo.params.size() > 0)
    	{
    		// Rows are appended to paramLayout without clearing it first, so each setUI call adds
    		// another full set of parameter rows.
    		for(int i=0;i<goodsInfo.params.size();i++)
    		{
    			// A divider goes before every row except the first, so n parameters produce n-1
    			// dividers, each 2 px tall with 5 px margins.
    			if(i!=0)
    			{
    				View divideLine = new View(activity);
    				divideLine.setBackgroundColor(getResources().getColor(R.color.contentbg));
    				LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
    				p1.setMargins(5, 5, 5, 5);
					divideLine.setLayoutParams(p1);
					paramLayout.addView(divideLine);
    			}
    			TextView paramName = new TextView(activity);
				paramName.setText(goodsInfo.params.get(i).name + ":");
				paramName.setTextColor(getResources().getColor(R.color.listsummarycolor));
				paramName.setGravity(Gravity.RIGHT);
				paramName.setTextSize(14);
				paramName.setMaxLines(1);
				paramName.setEllipsize(TruncateAt.END);
				// Both columns use MATCH_PARENT with weights 3 and 1, so the negative leftover
				// space is split by weight. In a row of width W, the name gets W minus 3W/4, which
				// is W/4, and the value gets the remaining 3W/4.
				LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 3.0f);
				
				TextView paramValue = new TextView(activity);
				// Three leading spaces separate the value from the right-aligned name.
				paramValue.setText("   " + goodsInfo.params.get(i).value);
				paramValue.setTextColor(getResources().getColor(R.color.listsummarycolor));
				paramValue.setGravity(Gravity.LEFT);
				paramValue.setTextSize(14);
				paramValue.setMaxLines(1);
				paramValue.setEllipsize(TruncateAt.END);
				LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
				
				LinearLayout thisParamLayout = new LinearLayout(activity);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				thisParamLayout.setLayoutParams(p);
				thisParamLayout.addView(paramName, p1);
				thisParamLayout.addView(paramValue, p2);
				paramLayout.addView(thisParamLayout, p);
    		}
    	}
    	
    	//推荐商品
    	if(goodsInfo.recommends != null && goodsInfo.recommends.size() > 0)
    	{
    		// All three cells are hidden first, then only as many as there are recommendations are
    		// shown again. Items after the third are ignored.
    		this.recommendLayout1.setVisibility(View.GONE);
    		this.recommendLayout2.setVisibility(View.GONE);
    		this.recommendLayout3.setVisibility(View.GONE);
    		ImageView goodImg1 = (ImageView)this.recommendLayout1.findViewById(R.id.recommendGood);
    		TextView goodPrice1 = (TextView)this.recommendLayout1.findViewById(R.id.recommendPrice);
    		ImageView goodImg2 = (ImageView)this.recommendLayout2.findViewById(R.id.recommendGood);
    		TextView goodPrice2 = (TextView)this.recommendLayout2.findViewById(R.id.recommendPrice);
    		ImageView goodImg3 = (ImageView)this.recommendLayout3.findViewById(R.id.recommendGood);
    		TextView goodPrice3 = (TextView)this.recommendLayout3.findViewById(R.id.recommendPrice);
	    	// This test always passes inside the enclosing branch. It is kept in the same form as
	    	// the checks for the second and third cells.
	    	if(goodsInfo.recommends.size() > 0)
	    	{
	    		// Each cell is a third of the screen. For example, a 1080 px screen gives 360 px
	    		// cells, and the image height is 360 minus 15 dp in pixels, leaving room for the
	    		// price line.
	    		goodImg1.getLayoutParams().width = activity.screenWidth / 3;
	    		goodImg1.getLayoutParams().height = activity.screenWidth / 3 - DensityUtil.dip2px(activity, 15);
	    		goodPrice1.getLayoutParams().width = activity.screenWidth / 3;
	    		goodImg1.setScaleType(ScaleType.CENTER_CROP);
	    		recommendLayout1.getLayoutParams().width = activity.screenWidth / 3;
	    		recommendLayout1.getLayoutParams().height = activity.screenWidth / 3;
	    		// The price is the unit string joined directly to the raw amount, not the
	    		// formatted price used elsewhere.
	    		goodPrice1.setText(goodsInfo.recommends.get(0).price.unit + goodsInfo.recommends.get(0).price.amount);
	    		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsInfo.recommends.get(0).picture, activity.screenWidth / 3, 0), goodImg1, activity.icon, 0, 0, null, 0);
	    		recommendLayout1.setVisibility(View.VISIBLE);
	    		//进入商品详情页
	        	recommendLayout1.setOnClickListener(new ShopDetailFirstItemClickListener(this));
	    	}
	    	if(goodsInfo.recommends.size() >= 2)
	    	{
	    		goodImg2.getLayoutParams().width = activity.screenWidth / 3;
	    		goodImg2.getLayoutParams().height = activity.screenWidth / 3 - DensityUtil.dip2px(activity, 15);
	    		goodPrice2.getLayoutParams().width = activity.screenWidth / 3;
	    		goodImg2.setScaleType(ScaleType.CENTER_CROP);
	    		recommendLayout2.getLayoutParams().width = activity.screenWidth / 3;
	    		recommendLayout2.getLayoutParams().height = activity.screenWidth / 3;
	    		goodPrice2.setText(goodsInfo.recommends.get(1).price.unit + goodsInfo.recommends.get(1).price.amount);
	    		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsInfo.recommends.get(1).picture, activity.screenWidth / 3, 0), goodImg2, activity.icon, 0, 0, null, 0);
	    		recommendLayout2.setVisibility(View.VISIBLE);
	    		//进入商品详情页
	        	recommendLayout2.setOnClickListener(new ShopDetailSecondItemClickListener(this));
	    	}
	    	if(goodsInfo.recommends.size() >= 3)
	    	{
	    		goodImg3.getLayoutParams().width = activity.screenWidth / 3;
	    		goodImg3.getLayoutParams().height = activity.screenWidth / 3 - DensityUtil.dip2px(activity, 15);
	    		goodPrice3.getLayoutParams().width = activity.screenWidth / 3;
	    		goodImg3.setScaleType(ScaleType.CENTER_CROP);
	    		recommendLayout3.getLayoutParams().width = activity.screenWidth / 3;
	    		recommendLayout3.getLayoutParams().height = activity.screenWidth / 3;
	    		goodPrice3.setText(goodsInfo.recommends.get(2).price.unit + goodsInfo.recommends.get(2).price.amount);
	    		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsInfo.recommends.get(2).picture, activity.screenWidth / 3, 0), goodImg3, activity.icon, 0, 0, null, 0);
	    		recommendLayout3.setVisibility(View.VISIBLE);
	    		//进入商品详情页
	        	recommendLayout3.setOnClickListener(new ShopDetailThirdItemClickListener(this));
	    	}
    	}
    	else
    		this.relateGoodLayout.setVisibility(View.GONE);
    	
    	//外部商品样式
    	if(actionItem.sourceType != 0)
    	{
    		outerLayout.setVisibility(View.VISIBLE);
    		innerLayout.setVisibility(View.GONE);
    		innerLayout1.setVisibility(View.GONE);
    		innerLayout3.setVisibility(View.GONE);
    		paramContainer.setVisibility(View.GONE);
    		tabLayout.setVisibility(View.VISIBLE);
    		descLayout.setVisibility(View.GONE);
    		paramLayout.setVisibility(View.GONE);
    		sourceText.setText(goodsInfo.detail.source);
    		if(goodsInfo.detail.price != null)
    			priceValueText.setText(goodsInfo.detail.price.unit + goodsInfo.detail.price.amount);
    	}
    	
    	//进入店铺
    	enterShopLayout.setOnClickListener(new ShopDetailContactClickListener(this));

    	//进入促销
    	messageLayout.setOnClickListener(new ShopDetailPromoClickListener(this));
    	// shop is read here without a null check, so goodsInfo.shop must be non-null whenever
    	// setUI runs.
    	if(this.goodsInfo.shop.joinInSale)
    	{
    		joinInSaleLayout.setVisibility(View.VISIBLE);
    		fromLabel.setText(this.goodsInfo.shop.fromText);
    		message2Layout.setOnClickListener(new ShopDetailPromoLinkClickListener(this));
    	}
    	else
    		joinInSaleLayout.setVisibility(View.GONE);
    	
    	// Passes the page data to the activity with a null second argument as the last step of
    	// setUI.
    	activity.showTitleAndList(goodsInfo.pageData, null);
    }
	
	/**
	 * Chooses the short like label from likeCount. Below 10 it shows the generic "like" string,
	 * from 10 to 999 it shows the number, and above 999 it shows "999+". For example, 7 shows the
	 * label, 42 shows "42" and 1500 shows "999+".
	 */
	private void updateLikeInfo()
	{
		if(goodsInfo.detail.likeCount >= 10)
    	{
			if(goodsInfo.detail.likeCount > 999)
				likeText.setText("999+");
			else
				likeText.setText(goodsInfo.detail.likeCount + "");
    	}
    	else
    		likeText.setText(R.string.like);
    	
    	// Rebuilds the summary text with only the count coloured, so a head of length 2 and a
    	// count of 42 colour characters 2 to 4.
    	String head = getResources().getString(R.string.totalof);
		String num = "" + goodsInfo.detail.likeCount;
		String tail = getResources().getString(R.string.peplelike);
		SpannableString txt = new SpannableString(head + num +tail);
		txt.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)),
				head.length(),
				head.length() + num.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	this.favNumText.setText(txt);
	}
	
    /**
     * Creates one bordered chip per SKU name. Chip i is stored in skuViews[i], so the array must
     * already hold at least list.size() slots.
     */
    private void fillSkuViews(FlowLayout framelayout, List<String> list)
    {
    	// The flow layout spacing is 5 dp in both directions, converted to pixels for this device.
    	framelayout.setPAD_H(DensityUtil.dip2px(activity, 5));
    	framelayout.setPAD_V(DensityUtil.dip2px(activity, 5));

        for (int i=0; i<list.size(); i++)
        {
            MyBorderTextView item = new MyBorderTextView(activity);
            String skuname = list.get(i);
            item.setText(skuname);
    		item.setGravity(Gravity.CENTER_HORIZONTAL);
    		item.setPadding(30, 10, 30, 10);
    		// Each chip gets its own listener instance, all built with this view.
    		item.setOnClickListener(new ShopDetailSpecSelectListener(this));
            
            framelayout.addView(item);
            skuViews[i] = item;
    	}
    }
    
    /**
     * Mirrors fillSkuViews for the second SKU level, with blue text and a SkuOptionClickListener.
     * Chips are stored in subSkuViews by index.
     */
    private void fillSubSkuViews(FlowLayout framelayout, List<String> list)
    {
    	framelayout.setPAD_H(DensityUtil.dip2px(activity, 5));
    	framelayout.setPAD_V(DensityUtil.dip2px(activity, 5));

        for (int i=0; i<list.size(); i++)
        {
            MyBorderTextView item = new MyBorderTextView(activity);
            String skuname = list.get(i);
            item.setText(skuname);
            item.setTextColor(Color.BLUE);
    		item.setGravity(Gravity.CENTER_HORIZONTAL);
    		item.setPadding(30, 10, 30, 10);
    		item.setOnClickListener(new SkuOptionClickListener(this));
            
            framelayout.addView(item);
            subSkuViews[i] = item;
    	}
    }
    
    /**
     * Discount tags are plain TextViews with no click handler, and no references to them are kept.
     * They are only added to the flow layout.
     */
    private void fillDiscounts(FlowLayout framelayout, List<DiscountItem> list)
    {
    	framelayout.setPAD_H(DensityUtil.dip2px(activity, 5));
    	framelayout.setPAD_V(DensityUtil.dip2px(activity, 5));

        for (int i=0; i<list.size(); i++)
        {
        	String discountName = list.get(i).name;
            TextView item = new TextView(activity);
            item.setText(discountName);
            item.setTextColor(activity.getResources().getColor(R.color.ShopDiscountTxtColor));
            item.setBackgroundResource(R.drawable.bg_button_discount);
    		item.setGravity(Gravity.AXIS_CLIP);
    		item.setPadding(10, 5, 10, 5);
            
            framelayout.addView(item);
    	}
    }
    
 	/**
 	 * Stores the tab index, then sets the indicator, panel, input area, error message and tab text
 	 * colours for it: 0 is comments, 1 is details, 2 is parameters. Any other value changes only
 	 * currentTab.
 	 */
 	public void setTab(int tab) {
 		currentTab = tab;
 		switch(currentTab)
 		{
 			case 0:{
 				commentSelect.setVisibility(View.VISIBLE);
 				detailSelect.setVisibility(View.GONE);
 				propertySelect.setVisibility(View.GONE);
 				commentLayout.setVisibility(View.VISIBLE);
 				descLayout.setVisibility(View.GONE);
 				paramLayout.setVisibility(View.GONE);
 				inputCommentLayout.setVisibility(View.VISIBLE);
 				// comments and comments.items must be non-null when tab 0 is selected. An empty
 				// list replaces the panel with the centered shoperror5 message.
 				if(goodsInfo.comments.items.size() == 0)
 				{
 					commentLayout.setVisibility(View.GONE);
 					errorLayout.setVisibility(View.VISIBLE);
 					errorLayout.setGravity(Gravity.CENTER);
 					errorText.setText(R.string.shoperror5);
 				}
 				else
 				{
 					commentLayout.setVisibility(View.VISIBLE);
 					errorLayout.setVisibility(View.GONE);
 				}
 				commentTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
 				detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
 				propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
 			}break;
 			case 1:{
 				commentSelect.setVisibility(View.GONE);
 				detailSelect.setVisibility(View.VISIBLE);
 				propertySelect.setVisibility(View.GONE);
 				commentLayout.setVisibility(View.GONE);
 				paramLayout.setVisibility(View.GONE);
 				inputCommentLayout.setVisibility(View.GONE);
 				// Details count as empty when the description is missing, or when it has empty
 				// html and no pictures. In that case the shoperror1 message is shown instead of
 				// the panel.
 				if(goodsInfo.description == null || (goodsInfo.description.html.equals("") && (goodsInfo.description.pictures == null || goodsInfo.description.pictures.size() <= 0)))
 				{
 					errorLayout.setVisibility(View.VISIBLE);
 					errorLayout.setGravity(Gravity.CENTER);
 					descLayout.setVisibility(View.GONE);
 					errorText.setText(R.string.shoperror1);
 				}
 				else
 				{
 					errorLayout.setVisibility(View.GONE);
 					descLayout.setVisibility(View.VISIBLE);
 				}
 				commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
 				detailTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
 				propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
 				
 				// A global layout listener is added each time tab 1 is selected while the image is
 				// visible, so repeated selections register more than one listener.
 				if(goodPicImage.getVisibility() == View.VISIBLE)
 				{
 					goodPicImage.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this));
 				}
 			}break;
 			case 2:{
 				commentSelect.setVisibility(View.GONE);
 				detailSelect.setVisibility(View.GONE);
 				propertySelect.setVisibility(View.VISIBLE);
 				commentLayout.setVisibility(View.GONE);
 				descLayout.setVisibility(View.GONE);
 				paramLayout.setVisibility(View.VISIBLE);
 				inputCommentLayout.setVisibility(View.GONE);
 				// A null or empty parameter list shows shoperror2 instead of the parameter panel.
 				if(goodsInfo.params == null || goodsInfo.params.size() <= 0)
 				{
 					errorLayout.setVisibility(View.VISIBLE);
 					errorLayout.setGravity(Gravity.CENTER);
 					paramLayout.setVisibility(View.GONE);
 					errorText.setText(R.string.shoperror2);
 				}
 				else
 				{
 					errorLayout.setVisibility(View.GONE);
 					paramLayout.setVisibility(View.VISIBLE);
 				}
 				commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
 				detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
 				propertyTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
 			}break;
 		}
 	}
 	
 	/**
 	 * Created during field initialization, so it is tied to the Looper of the thread that
 	 * constructs the view.
 	 */
 	private Handler handler = new Handler();
 	private BaseActivity activity;
 	private long goodsId;
 	private ActionItem actionItem;
 	
 	//tab
 	private int currentTab = 1;
 	
 	//评价
 	private CommentListAdapter commentAdapter;
 	private MyListView commentList;
 	private TextView shopperNameText;
 	private TextView shopperCommentText;
 	private ImageView shopperImage;
 	private LinearLayout inputCommentLayout;
 	private EditText commentEdit;
 	private LinearLayout messageLayout;
 	private TextView fromLabel;
 	private RelativeLayout joinInSaleLayout;
 	private LinearLayout enterShopLayout;
 	private LinearLayout message2Layout;
 	private TextView moreCommentText;
 	private TextView reCommentText;
 	
 	//详情
 	private ImageView goodPicImage;
 	private TextView morePicText;
 	private TextView goodDescText;
 	private RelativeLayout relateGoodLayout;
 	private RelativeLayout recommendLayout1;
 	private RelativeLayout recommendLayout2;
 	private RelativeLayout recommendLayout3;
 	
 	//参数
 	private LinearLayout paramLayout;
 	
 	private RelativeLayout commentTab;
 	private RelativeLayout detailTab;
 	private RelativeLayout propertyTab;
 	private TextView commentTabText;
 	private TextView detailTabText;
 	private TextView propertyTabText;
 	private View commentSelect;
 	private View detailSelect;
 	private View propertySelect;
 	private LinearLayout commentLayout;
 	private LinearLayout descLayout;
 	private LinearLayout tabLayout;
 	
 	//提示
 	private LinearLayout errorLayout;
 	private TextView errorText;
 	
 	//等待提示
 	private ProgressDialog loadingDialog;
 	
 
 	//收藏
 	private LinearLayout favLayout;
 	private TextView favNumText;
 	private GridView favGrid;
 	
     //外部商品样式切换
     private LinearLayout outerLayout;
     private TextView sourceText;
     private TextView priceValueText;
     private LinearLayout innerLayout1;
     private RelativeLayout innerLayout3;
     private RelativeLayout paramContainer;
     private TextView outerBuyNowButton;
     
     //顶部公告
     private TextView titleText;
    
     //轮播图片
     private MyGallery picGallery;
    
     //喜欢
     private LinearLayout likeLayout;
     private TextView likeText;
     private ImageView likeImage;
    
     //分享
     private LinearLayout shareLayout;
    
     //价格
     private double priceValue;
     private TextView priceText;
     private TextView orgPriceText;
     
     //运费
     private TextView freightText;
     
     //折扣
     private FlowLayout discountFlow;
     
     //交易方式及数量
     private RelativeLayout innerLayout;
     private LinearLayout moveLayout;
     private TextView skuHeaderText;
     private TextView storageText;
     private ImageView expandImage;
     private boolean isMoving = false;
     
     //sku选择
     private TextView skuLabel;
     private FlowLayout skuFlow;
     private MyBorderTextView[] skuViews;
     //缓存当前选中的sku
     private int selectedSkuIndex = -1;
     private GoodsInfo goodsInfo;
     
     //子sku选择
     private TextView subSkuLabel;
     private FlowLayout subSkuFlow;
     private MyBorderTextView[] subSkuViews;
     //缓存当前选中的sku
     private int selectedSubSkuIndex = -1;
     
     //购买数量范围
     private MyRange rangeView;
     
     /**
      * Written and read only through the static accessors.
      */
     private long bufferedStart;
     private long bufferedEnd;
     
     //私有
     //详情页是否加载过了
 	private boolean isLoaded;
 	/**
 	 * A boxed Boolean that starts expanded. It is changed only through setExpanded.
 	 */
 	private Boolean expanded = true;
     private String skuKey;
     private long lastLoadTime = 0;
     private boolean needRefresh = false;
    
     //按钮
     private ImageView cartButton;
     private TextView buyNowButton;
     private TextView addCartButton;
     private TextView cartCountText;
     
    /**
     * getContext is usable during field initialization because super(context) has already run.
     */
    private InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

	/**
	 * The static accessors take the view explicitly and read or write its private fields directly,
	 * with no checks or side effects.
	 */
	public static long getBufferedStart(WeShopDetailPageView view) {
		return view.bufferedStart;
	}

	public static long getBufferedEnd(WeShopDetailPageView view) {
		return view.bufferedEnd;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static MyListView getCommentList(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static boolean isNeedRefresh(WeShopDetailPageView view) {
		return view.needRefresh;
	}

	public static LinearLayout getCommentLayout(WeShopDetailPageView view) {
		return view.commentLayout;
	}

	public static LinearLayout getErrorLayout(WeShopDetailPageView view) {
		return view.errorLayout;
	}

	public static TextView getErrorText(WeShopDetailPageView view) {
		return view.errorText;
	}

	public static TextView getStorageText(WeShopDetailPageView view) {
		return view.storageText;
	}

	public static MyBorderTextView[] getSubSkuViews(WeShopDetailPageView view) {
		return view.subSkuViews;
	}

	public static MyBorderTextView[] getSkuViews(WeShopDetailPageView view) {
		return view.skuViews;
	}

	public static ImageView getGoodPicImage(WeShopDetailPageView view) {
		return view.goodPicImage;
	}

	/**
	 * Each static setter returns the value it stored, so a call can be used as an expression.
	 */
	public static double setPriceValue(WeShopDetailPageView view, double priceValue) {
		view.priceValue = priceValue;
		return priceValue;
	}

	public static long setBufferedStart(WeShopDetailPageView view, long bufferedStart) {
		view.bufferedStart = bufferedStart;
		return bufferedStart;
	}
	
	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static Boolean setExpanded(WeShopDetailPageView view, Boolean expanded) {
		view.expanded = expanded;
		return expanded;
	}
	
	public static String setSkuKey(WeShopDetailPageView view, String skuKey) {
		view.skuKey = skuKey;
		return skuKey;
	}

	public static CommentListAdapter setCommentAdapter(WeShopDetailPageView view, CommentListAdapter commentAdapter) {
		view.commentAdapter = commentAdapter;
		return commentAdapter;
	}

	/**
	 * Adds the offset to moveLayout's current top margin, so calls accumulate: a margin of 100
	 * with an offset of -20 becomes 80. moveLayout's params must be RelativeLayout.LayoutParams,
	 * or the cast throws ClassCastException.
	 */
	public static void offsetMoveLayout(WeShopDetailPageView view, int offset)
	{
		RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams)view.moveLayout.getLayoutParams();
		relParams.topMargin += offset; 
		view.moveLayout.setLayoutParams(relParams);
	}
	
	/**
	 * Builds and shows an alert right away, with the app icon, the prompt title, the given text
	 * and a single close button bound to this view.
	 */
	public static void showDialog(WeShopDetailPageView view, Context context, String text)
    {
		new AlertDialog.Builder(context)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
		.setMessage(text)
		.setNeutralButton(R.string.close,new DialogDismissListener(view))
		.show();
    }

	public static boolean setMoving(WeShopDetailPageView view, boolean isMoving) {
		view.isMoving = isMoving;
		return isMoving;
	}

	public static int setSelectedSkuIndex(WeShopDetailPageView view, int selectedSkuIndex) {
		view.selectedSkuIndex = selectedSkuIndex;
		return selectedSkuIndex;
	}

	public static long setBufferedEnd(WeShopDetailPageView view, long bufferedEnd) {
		view.bufferedEnd = bufferedEnd;
		return bufferedEnd;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static boolean setLoaded(WeShopDetailPageView view, boolean isLoaded) {
		view.isLoaded = isLoaded;
		return isLoaded;
	}

	public static int setSelectedSubSkuIndex(WeShopDetailPageView view, int selectedSubSkuIndex) {
		view.selectedSubSkuIndex = selectedSubSkuIndex;
		return selectedSubSkuIndex;
	}

	public static long setLastLoadTime(WeShopDetailPageView view, long lastLoadTime) {
		view.lastLoadTime = lastLoadTime;
		return lastLoadTime;
	}

	public static TextView getCartCountText(WeShopDetailPageView view) {
		return view.cartCountText;
	}

	public static boolean setNeedRefresh(WeShopDetailPageView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
		return needRefresh;
	}

	public static boolean isMoving(WeShopDetailPageView view) {
		return view.isMoving;
	}

	public static MyGallery getPicGallery(WeShopDetailPageView view) {
		return view.picGallery;
	}

	public static GoodsInfo getGoodsInfo(WeShopDetailPageView view) {
		return view.goodsInfo;
	}

	public static int getSelectedSkuIndex(WeShopDetailPageView view) {
		return view.selectedSkuIndex;
	}

	public static int getSelectedSubSkuIndex(WeShopDetailPageView view) {
		return view.selectedSubSkuIndex;
	}

	public static Boolean getExpanded(WeShopDetailPageView view) {
		return view.expanded;
	}

	public static RelativeLayout getParamContainer(WeShopDetailPageView view) {
		return view.paramContainer;
	}

	public static ImageView getExpandImage(WeShopDetailPageView view) {
		return view.expandImage;
	}

	public static ProgressDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	/**
	 * Returns true when MyApplication.isLoggedIn is set. Otherwise it launches BaseActivity with a
	 * new ActionItem of type 200001, uses request code 60234 for the result, and returns false.
	 */
	public static boolean ensureLoggedIn(WeShopDetailPageView view)
	{
		boolean logged = true;
		if(!MyApplication.isLoggedIn)
		{
			// 未登录时打开登录页
			Intent intent = new Intent(view.activity,BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200001;
			intent.putExtra("ActionItem",actionItem);
			view.activity.startActivityForResult(intent,60234);
			logged = false;
		}
		return logged;
	}

	public static long getGoodsId(WeShopDetailPageView view) {
		return view.goodsId;
	}

	public static long getLastLoadTime(WeShopDetailPageView view) {
		return view.lastLoadTime;
	}

	public static MyRange getRangeView(WeShopDetailPageView view) {
		return view.rangeView;
	}

	public static boolean isLoaded(WeShopDetailPageView view) {
		return view.isLoaded;
	}

	/**
	 * Exposes the private updateLikeInfo, so the like label and summary can be redrawn after
	 * likeCount changes.
	 */
	public static void refreshLikeInfo(WeShopDetailPageView view) {
		view.updateLikeInfo();
	}

	public static ImageView getLikeImage(WeShopDetailPageView view) {
		return view.likeImage;
	}

	public static GridView getFavGrid(WeShopDetailPageView view) {
		return view.favGrid;
	}

	public static LinearLayout getFavLayout(WeShopDetailPageView view) {
		return view.favLayout;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static double getPriceValue(WeShopDetailPageView view) {
		return view.priceValue;
	}

	public static TextView getPriceText(WeShopDetailPageView view) {
		return view.priceText;
	}

	public static String getSkuKey(WeShopDetailPageView view) {
		return view.skuKey;
	}

	public static EditText getCommentEdit(WeShopDetailPageView view) {
		return view.commentEdit;
	}

}
