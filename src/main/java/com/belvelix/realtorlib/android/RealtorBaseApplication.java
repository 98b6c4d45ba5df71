/*
 * Sets up process-wide services when the app starts and publishes itself as a static singleton.
 * onCreate runs the steps in a fixed order: it loads environment settings, initializes networking
 * and push, and starts the AppController with either the Find or the ForSale helper, chosen by
 * isFindApplication. Last, it posts a task that installs the out-of-memory handler only in the
 * main process. A separate static field tracks the current activity.
 */
package com.belvelix.realtorlib.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Handler;

import com.belvelix.core.app.AppController;
import com.belvelix.realtorlib.app.FindAppControllerHelper;
import com.belvelix.realtorlib.app.ForSaleAppControllerHelper;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.net.Q;
import com.belvelix.realtorlib.notification.PushController;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Omniture;
import com.belvelix.realtorlib.util.OutOfMemoryExceptionHandler;

import java.util.List;

public class RealtorBaseApplication extends Application {
	/**
	 * Set at the start of onCreate. The helpers read it in their field initializers, so they must
	 * be created after this assignment.
	 */
	static RealtorBaseApplication gInstance;
	public static RealtorBaseApplication getInstance() {
		return gInstance;
	}
	public static boolean inOmnitureTest = false;

	/**
	 * Subclasses return true to start the controller with the Find helper instead of the ForSale
	 * one.
	 */
	public boolean isFindApplication() {
		return false;
	}

	public void onCreate() {
		super.onCreate();
		gInstance = this;

		// Runs before the helpers are created, because their fields look up environment values
		// when they are constructed.
		EnvSetting.onAppStartUp();

		Q.initialize(this);

		PushController.init(this);

		// The same helper object is passed twice, once as the config and once as the listener,
		// since it extends AppConfig and implements AppControllerListener.
		if (isFindApplication()) {
			FindAppControllerHelper appControllerHelper = FindAppControllerHelper
					.getInstance();
			AppController.getInstance().onAppStart(this, appControllerHelper,
					appControllerHelper);
		} else {
			ForSaleAppControllerHelper appControllerHelper = ForSaleAppControllerHelper
					.getInstance();
			AppController.getInstance().onAppStart(this, appControllerHelper,
					appControllerHelper);
		}

		Omniture.getInstance();

		// Install the handler only in the app's main process
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (isProcess(getInstance().getPackageName())) {
					Thread.setDefaultUncaughtExceptionHandler(new OutOfMemoryExceptionHandler());
				}
			}
		});
	}

	/**
	 * True only when an entry has this process's pid and the given name. The main process runs
	 * under the package name, so other processes of the app return false.
	 */
	boolean isProcess(String processName) {
		ActivityManager actMgr = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appList = actMgr.getRunningAppProcesses();

		for (ActivityManager.RunningAppProcessInfo info : appList) {
			if (info.pid == android.os.Process.myPid() && processName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onTerminate() {
		Edw.getInstance().terminatAnalyticsSession();
	}

	private static Activity mCurrentActivity;
	private static Activity mPreviousActivity;
	/**
	 * Static, so it keeps whatever activity the callers last set until it is replaced.
	 */
	public static Activity getCurrentActivity() {return mCurrentActivity;}
	public static void setCurrentActivity(Activity activity) {mCurrentActivity = activity;}

}
