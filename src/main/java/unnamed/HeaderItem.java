/*
 * A ListItem holding only a title, set at construction.
 */
package unnamed;

public final class HeaderItem extends ListItem {	
	private static final long serialVersionUID = 993108215512626027L;

	HeaderItem(String title){
		this.title=title;
	}
}
