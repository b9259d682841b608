/*
 * Parses a person's profile from JSON through HtmlPageInfo's readers, including three stat
 * entries, each with a count, a label and a link action.
 */
package unnamed;

import java.io.Serializable;

/**
 * The person of a person page: avatar, name, gender, location, school and three counted links
 * (for example posts, followers, following).
 */
public final class PersonDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatar = "";
	public String name = "";
	public boolean male;
	public String location = "";
	public String school = "";
	public Stat stat1;
	public Stat stat2;
	public Stat stat3;

	public static final class Stat implements Serializable {
		private static final long serialVersionUID = 1L;
		public int count;
		public String label = "";
		public ActionItem link;

		Stat(JsonObject root) throws JsonException {
			count = HtmlPageInfo.number(root, "Count");
			label = HtmlPageInfo.text(root, "Label");
			link = HtmlPageInfo.action(root, "Link");
		}
	}

	public PersonDetailInfo(JsonObject root) throws JsonException {
		avatar = HtmlPageInfo.text(root, "Avatar");
		name = HtmlPageInfo.text(root, "Name");
		male = HtmlPageInfo.flag(root, "Male");
		location = HtmlPageInfo.text(root, "Location");
		school = HtmlPageInfo.text(root, "School");
		stat1 = stat(root, "Stat1");
		stat2 = stat(root, "Stat2");
		stat3 = stat(root, "Stat3");
	}

	private static Stat stat(JsonObject root, String key) throws JsonException {
		// A missing stat key is parsed as an empty object, so stat1 to stat3 are never null and
		// take whatever HtmlPageInfo's readers return for absent keys.
		return new Stat(root.has(key) ? root.getJsonObject(key) : new JsonObject("{}"));
	}
}
