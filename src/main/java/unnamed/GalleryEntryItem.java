package unnamed;

/**
 * 相册项
 */
public final class GalleryEntryItem extends ListItem {

	/**
	 * 序列化UID
	 */
	private static final long serialVersionUID = 8604898584680726441L;

}
