/*
 * Registration choice of the logged-out prompt: it opens RegActivity with isExtends set to true,
 * the same extra LoginListener passes, then finishes the page's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.RegActivity;

final class RegisterListener implements DialogInterface.OnClickListener
{
	private LoginPromptListener parent;
	
	RegisterListener(LoginPromptListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which)
	{
		Intent intent = new Intent();
		intent.setClass(this.parent.page.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.page.activity.startActivity(intent);
		this.parent.page.activity.finish();
	}
}
