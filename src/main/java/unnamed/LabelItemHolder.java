/*
 * View holder stored in a label row's tag, so getView can reuse the text and arrow views without
 * repeating findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 标签项的临时数据
 */
final class LabelItemHolder {

	/**
	 * 标签名
	 */
	TextView text;

	/**
	 * 标签下拉符号
	 */
	ImageView arrow;

	LabelItemHolder(final LabelListAdapter adapter) {
	}

}
