package unnamed;

/**
 * What a link inside a server page asks for: one of the page's actions, or a content group.
 */
public enum ActionType {
	ACTION, ACTIONGROUP
}
