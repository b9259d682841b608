/*
 * List item that carries only a title, set from the constructor.
 */
package unnamed;

public final class TextEntry extends ListItem {
	
	private static final long serialVersionUID = -2381610036765268920L;

	TextEntry(String name){
		this.title = name;
	}
	
}
