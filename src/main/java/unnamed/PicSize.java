package unnamed;

import java.io.Serializable;

/** A description picture with its size in pixels. Keys "Url", "Width", "Height". */
public final class PicSize implements Serializable {

	private static final long serialVersionUID = 1L;

	public String url = "";
	public int width;
	public int height;

	public PicSize(JsonObject root) throws JsonException {
		url = ShopJson.text(root, "Url");
		width = ShopJson.integer(root, "Width");
		height = ShopJson.integer(root, "Height");
	}
}
