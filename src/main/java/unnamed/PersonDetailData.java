package unnamed;

import java.io.Serializable;

/**
 * A person page: the header (info, follow and action buttons) and the person's latest posts.
 */
public final class PersonDetailData implements Serializable {

	private static final long serialVersionUID = 1L;

	public Detail detail = new Detail();
	public PhotoListData photos;

	/** The header; info is null when the server sends no person. */
	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public PersonDetailInfo info;
		public ActionButtonData follow;
		public ActionButtonData action;
	}

	public PersonDetailData(JsonObject root) throws JsonException {
		detail.info = root.has("Info") ? new PersonDetailInfo(root.getJsonObject("Info")) : null;
		detail.follow = root.has("Follow") ? new ActionButtonData(root.getJsonObject("Follow")) : null;
		detail.action = root.has("Action") ? new ActionButtonData(root.getJsonObject("Action")) : null;
		photos = root.has("Photos") ? new PhotoListData(root.getJsonObject("Photos")) : null;
	}
}
