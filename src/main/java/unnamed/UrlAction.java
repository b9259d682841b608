package unnamed;

/**
 * A link of a server page as AppHelper.parseUrl reads it: type and value for the app's own
 * links, passThrough for links the web view loads itself.
 */
public final class UrlAction {
	public ActionType type;
	public String value = "";
	public Boolean passThrough = Boolean.TRUE;
	public boolean reloadPage;
	public String actionParam = "";
	public String pageParam = "";
}
