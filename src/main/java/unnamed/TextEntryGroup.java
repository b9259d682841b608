/*
 * Entry that carries only a title, set from the constructor.
 */
package unnamed;

public final class TextEntryGroup extends Entry {
	
	private static final long serialVersionUID = -7839830289773029825L;

	TextEntryGroup(String name){
		this.title = name;
	}
	
}
