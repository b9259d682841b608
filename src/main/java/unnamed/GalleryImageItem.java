package unnamed;

/**
 * 相册中的单个图片
 */
public final class GalleryImageItem extends Entry {

	/**
	 * 序列化UID
	 */
	private static final long serialVersionUID = -892905031929311426L;

}
