package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form. type picks the input: TEXT, MULTILINE, PASSWORD, CHECKBOX (several of the
 * options, sent as "v1,v2,"), SPINNER (one of the options; parentKey names the spinner whose
 * choice reloads these options from /action/Catalog), IMAGE (a picture to upload), MESSAGE (text
 * of at most 140 characters with a picture and a send button), HIDDEN (value sent as is) and
 * LABEL (text shown, with a picture when imageSource is set).
 */
public final class CatalogEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int TEXT = 0;
	public static final int MULTILINE = 1;
	public static final int PASSWORD = 2;
	public static final int CHECKBOX = 3;
	public static final int SPINNER = 4;
	public static final int IMAGE = 5;
	public static final int MESSAGE = 6;
	public static final int HIDDEN = 7;
	public static final int LABEL = 8;

	public String key = "";
	public int type;
	public String title = "";
	public String value = "";
	public String hint = "";
	public String catalogId = "";
	public String parentKey = "";
	public String imageSource = "";
	public String sourceId = "";
	public ArrayList options = new ArrayList();

	public CatalogEntry(JsonObject root) throws JsonException {
		key = HtmlPageInfo.text(root, "Key");
		type = HtmlPageInfo.number(root, "Type");
		title = HtmlPageInfo.text(root, "Title");
		value = HtmlPageInfo.text(root, "Value");
		hint = HtmlPageInfo.text(root, "Hint");
		catalogId = HtmlPageInfo.text(root, "CatalogID");
		parentKey = HtmlPageInfo.text(root, "ParentKey");
		imageSource = HtmlPageInfo.text(root, "ImageSource");
		sourceId = HtmlPageInfo.text(root, "SourceID");
		options = CatalogOption.list(root, "Options");
	}
}
