package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.LoginActivity;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.RegActivity;
import com.zenvevan.www.client1305663.WeShopArgueActivity;

import java.util.ArrayList;

/**
 * Opens what an ActionItem points to. Page types with data start the load task of their type
 * (mode 0: it fetches the data and then starts BaseActivity with it); data-less page types start
 * BaseActivity directly with the item; type 20 opens the login or register screen. A list of
 * actions is offered in a choice dialog. showError reports a failed load.
 */
public final class ActionLauncher {
	/** Request code of the login and register screens (as at the first-start prompt). */
	private static final int LOGIN_REQUEST_CODE = 1;

	private ActionLauncher() {
	}

	/**
	 * Opens item; innerItem (may be null) carries the sub tabs the page shows.
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		if (context == null || item == null)
			return;
		// A module page is chosen by its module id, whatever the type says (as in BaseActivity).
		if (item.moduleId > 0) {
			new LoadModulePageTask(context, item, null, 0, innerItem, null, null).execute();
			return;
		}
		switch (item.type) {
		case 1:
			new LoadListViewTask(context, item, null, 0, innerItem, null, null).execute();
			break;
		case 2:
			new LoadHtmlPageTask(context, item, null, 0, innerItem, null, null).execute();
			break;
		case 3:
			new LoadApiFormTask(context, item, null, 0, 0, innerItem, null, null).execute();
			break;
		case 20:
			openAccountScreen(context, item);
			break;
		case 202:
			new ShopItemLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 210:
			new LoadReceiverAddressTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 220:
			new CommentPageLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 230:
			new WeShopConfirmTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 232:
			new MyOrderLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 233:
			new LogisticLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 238:
			new OrderDetailLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		// Order actions without a page of their own: pay (query TID, toUID), seller's "goods
		// sent" notice, and the buyer's dispute screen.
		case 235:
			new TradePayTask(context, item).execute();
			break;
		case 236:
			new SendGoodsTask(context, item).execute();
			break;
		case 237:
			Intent argue = new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item);
			if (!(context instanceof Activity))
				argue.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(argue);
			break;
		case 240:
		case 244:
		case 245:
			new MessageHistoryLoadTask(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null).execute();
			break;
		case 241:
			new LastMessageLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 250:
			new CartLaunchTask(context, item, 0, innerItem, null, null).execute();
			break;
		case 200008:
			new OrderCartLoadTask(context, item, 0, innerItem, null, null).execute();
			break;
		// Pages without data to fetch: BaseActivity builds them (or starts the screen, dialer,
		// browser or share they stand for) from the item alone.
		case 10:
		case 11:
		case 14:
		case 15:
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
		case 211:
		case 213:
		case 234:
		case 200001:
		case 200002:
		case 200003:
		case 200004:
		case 200005:
		case 200006:
		case 200007:
			openPage(context, item, innerItem);
			break;
		default:
			// Type 16 (map card) is opened by its caller; other types have no page.
			AppHelper.log("ActionLauncher", "no page for action type " + item.type);
			break;
		}
	}

	/**
	 * Offers actions (ActionItems) in a choice dialog and opens the chosen one; a single action is
	 * opened at once.
	 */
	public static void launch(Context context, ArrayList actions, InnerItem innerItem) {
		if (context == null || actions == null || actions.size() == 0)
			return;
		ArrayList shown = new ArrayList();
		for (int i = 0; i < actions.size(); i++) {
			if (!((ActionItem) actions.get(i)).hidden)
				shown.add(actions.get(i));
		}
		if (shown.size() == 0)
			shown = actions;
		if (shown.size() == 1 || !(context instanceof Activity)) {
			launch(context, (ActionItem) shown.get(0), innerItem);
			return;
		}
		// The last row is "cancel"; ChoiceItemClickListener opens nothing for it.
		CharSequence[] names = new CharSequence[shown.size() + 1];
		for (int i = 0; i < shown.size(); i++)
			names[i] = nameOf((ActionItem) shown.get(i));
		names[shown.size()] = context.getString(R.string.cancel);
		new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.chooseaction)
				.setItems(names, new ChoiceItemClickListener(names, (Activity) context, shown, innerItem))
				.show();
	}

	/**
	 * Shows message (a failed load) on the UI thread: a plain dialog, or, when status carries
	 * follow-up actions, AlertDialogActivity with the first one. status may be null.
	 */
	public static void showError(Activity activity, String message, LoadResult status) {
		if (activity == null || activity.isFinishing()) {
			AppHelper.log("ActionLauncher", "error not shown: " + message);
			return;
		}
		activity.runOnUiThread(new ShowResultRunnable(status, activity, message == null ? "" : message));
	}

	private static void openPage(Context context, ActionItem item, InnerItem innerItem) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		if (innerItem != null)
			intent.putExtra("InnerItem", innerItem);
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// From an activity the page may report back (e.g. 60235: reload) under request 60234.
		if (context instanceof Activity)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * Type 20 (code 10): the account screens. The register action carries
	 * MyApplication.registerActionParam, the login action MyApplication.loginActionParam.
	 */
	private static void openAccountScreen(Context context, ActionItem item) {
		boolean register = item.actionParam != null
				&& item.actionParam.equals(MyApplication.registerActionParam)
				&& !MyApplication.registerActionParam.equals(MyApplication.loginActionParam);
		Intent intent = new Intent(context, register ? RegActivity.class : LoginActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("ActionItem", item);
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, LOGIN_REQUEST_CODE);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	private static String nameOf(ActionItem item) {
		if (item.name != null && !item.name.equals(""))
			return item.name;
		if (item.title != null && !item.title.equals(""))
			return item.title;
		return item.label == null ? "" : item.label;
	}
}
