/*
 * Posted by StartupLoader when no login is saved and the AutoReg string is non-empty; it starts an
 * AutoRegisterTask, with a log line before and after.
 */
package unnamed;

final class StartupAutoRegisterRunnable implements Runnable {

	private StartupLoader startup;
    StartupAutoRegisterRunnable(StartupLoader startup) {
        this.startup = startup;
    }
	public final void run() {
    	AppHelper.log("ZhuiDebug","StartUpMonitor:AutoReg_Start");
		new AutoRegisterTask(startup.activity).execute();
    	AppHelper.log("ZhuiDebug","StartUpMonitor:AutoReg_End");
    }
}
