package unnamed;

import java.io.Serializable;

/**
 * Handed to a page with its ActionItem: when hasSubTabs is set, the page shows a strip of sub
 * tabs built from subMenuGroup's actions, or else from channelGroup's.
 */
public final class InnerItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean hasSubTabs;
	public ContentItem subMenuGroup;
	public ModuleItem channelGroup;

	public InnerItem(boolean hasSubTabs, ContentItem subMenuGroup, ModuleItem channelGroup) {
		this.hasSubTabs = hasSubTabs;
		this.subMenuGroup = subMenuGroup;
		this.channelGroup = channelGroup;
	}
}
