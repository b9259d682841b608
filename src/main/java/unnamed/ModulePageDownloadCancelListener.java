package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of a module page's download prompt: the dialog just closes.
 */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener listener;

	ModulePageDownloadCancelListener(ModulePageDownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
