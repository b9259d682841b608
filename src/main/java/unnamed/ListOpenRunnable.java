package unnamed;

final class ListOpenRunnable implements Runnable {

    private StartupLoader owner;
    private ContentItem list;

    ListOpenRunnable(StartupLoader startupLoader, ContentItem contentItem) {
        owner = startupLoader;
        list = contentItem;
    }

    public final void run() {
        if (list.actions.size() > 1) {

            ContentItem item = new ContentItem();
            item.actions = list.actions;
            InnerItem folder = new InnerItem(true, item, null);
            ActionLauncher.open(owner.activity, (ActionItem)list.actions.get(0), folder);

        } else if (list.actions.size() == 1) {

            ActionLauncher.open(owner.activity, (ActionItem)list.actions.get(0), null);
        }
    }
}
