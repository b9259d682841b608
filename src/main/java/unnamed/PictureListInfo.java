package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods description: its html text and its pictures. Shown on the detail tab and, whole, on
 * the picture wall (extra "Pictures"). Keys "Html", "Pictures".
 */
public final class PictureListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String html = "";
	public ArrayList<PicSize> pictures = new ArrayList<PicSize>();

	/** A null root gives an empty description. */
	public PictureListInfo(JsonObject root) throws JsonException {
		if (root == null) {
			return;
		}
		html = ShopJson.text(root, "Html");
		for (JsonObject o : ShopJson.objects(root, "Pictures")) {
			pictures.add(new PicSize(o));
		}
	}
}
