/*
 * Deferred task that launches a single action item on the loader's activity, with no enclosing
 * folder.
 */
package unnamed;

final class ItemOpenRunnable implements Runnable {

    private StartupLoader owner;
    private ActionItem item;

    ItemOpenRunnable(StartupLoader startupLoader, ActionItem actionItem) {
        owner = startupLoader;
        item = actionItem;
    }

    public final void run() {
        ActionLauncher.launch(owner.activity, item, null);
    }
}
