/*
 * Deferred task that opens a content list. With several items it launches the first inside a
 * folder that wraps a new ContentItem carrying only the items; a single item launches alone, and
 * an empty list does nothing.
 */
package unnamed;

final class ListOpenRunnable implements Runnable {

    private StartupLoader owner;
    private ContentItem list;

    ListOpenRunnable(StartupLoader startupLoader, ContentItem contentItem) {
        owner = startupLoader;
        list = contentItem;
    }

    public final void run() {
        if (list.items.size() > 1) {

            ContentItem item = new ContentItem();
            item.items = list.items;
            InnerItem folder = new InnerItem(true, item, null);
            ActionLauncher.launch(owner.activity, (ActionItem)list.items.get(0), folder);

        } else if (list.items.size() == 1) {

            ActionLauncher.launch(owner.activity, (ActionItem)list.items.get(0), null);
        }
    }
}
