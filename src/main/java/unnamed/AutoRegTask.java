package unnamed;

final class AutoRegTask implements Runnable {

	private StartupLoader startup;
    AutoRegTask(StartupLoader startup) {
        this.startup = startup;
    }
	/**
	 * Posted when AutoReg is set and no login is stored. Starts registration without any prompt.
	 */
	public final void run() {
    	ImageLoader.log("ZhuiDebug","StartUpMonitor:AutoReg_Start");
		new AutoRegisterTask(startup.activity).execute();
    	ImageLoader.log("ZhuiDebug","StartUpMonitor:AutoReg_End");
    }
}
