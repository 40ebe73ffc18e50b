/*
 * Reports an uncaught exception through the event recorder, then passes it on to the default
 * handler that was in place before install. install and uninstall swap the JVM-wide default
 * handler and keep the earlier one in previousHandler, which uncaughtException calls after
 * reporting. The static lastCrash and lastCrashTime pair is shared by every instance, so a repeat
 * of the same Throwable inside the recursion window returns early. onConfig updates whether
 * reports collect all threads.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.events.EventSink;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.Collection;

/*
 * Default uncaught exception handler that reports the crash and then delegates to the previously installed handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler, ConfigListener {
	public static final Logger LOG = LogFactory.getLogger(CrashHandler.class);
	public static final String CRASH_RECORDING_KEY = "crashRecording", COLLECT_ALL_THREADS_KEY = "collectAllThreads";
	public static final boolean COLLECT_ALL_THREADS_DEFAULT = false;
	public static final long RECURSION_WINDOW_MS = 60000;
	public final EventRecorder eventRecorder;
	// the handler that was installed before this one
	public Thread.UncaughtExceptionHandler previousHandler;
	public boolean collectAllThreads;
	/**
	 * Static, so the recursion guard holds across every instance of this handler.
	 */
	public static long lastCrashTime;
	/**
	 * Weak, so remembering the last crash does not keep the Throwable reachable.
	 */
	public static WeakReference<Throwable> lastCrash;

	public CrashHandler(final EventRecorder eventRecorder) {
		this.eventRecorder = eventRecorder;
		collectAllThreads = COLLECT_ALL_THREADS_DEFAULT;
	}

	public void install() {
		// if an instance of this class is already installed, keep its previous handler instead of chaining to it
		final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		if (null == handler) {
			LOG.log('d', "DefaultUncaughtException is empty");
		} else {
			LOG.log('d', "Replacing current application UncaughtExceptionHandler %s with Acme UncaughtExceptionHandler", handler);
			// Taking the chained handler from an installed instance keeps the chain one level
			// deep, so installing twice never makes this handler forward to a copy of itself.
			previousHandler = handler instanceof CrashHandler ? ((CrashHandler)handler).previousHandler : handler;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void uninstall() {
		// restore the previous handler (may be null)
		Thread.setDefaultUncaughtExceptionHandler(previousHandler);
		LOG.log('w', "replace the UncaughtExceptionHandler by the internal %s", previousHandler);
	}

	public Thread.UncaughtExceptionHandler getPreviousHandler() {
		return previousHandler;
	}

	@Override
	public Collection<Integer> getDensities() {
		return ConfigBundle.DEFAULT_SECTIONS;
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {
		// Only the same Throwable object counts as a repeat. If a crash is reported at t=0, that
		// object arriving again at t=30 s returns here without reporting or forwarding. At t=61 s
		// it is handled again, and any other Throwable is always handled.
		try {
			// recursion protection
			final Throwable last = null != lastCrash ? lastCrash.get() : null;
			//  make sure this isn't a crash loop re-entry
			if (null != last && last == throwable && System.currentTimeMillis() - lastCrashTime < RECURSION_WINDOW_MS) {
				LOG.log('w', "we in recursive call");
				return;
			}
		} catch (Exception e) {
			LOG.log('s', "error while checking recursive call", e);
			// If the check itself throws, the crash is neither reported nor passed to the previous
			// handler.
			return;
		}
		try {
			eventRecorder.reportException(EventSink.EventType.Error, thread, throwable, collectAllThreads, true);
		} catch (Exception ignore) {
			LOG.log('s', "Exception while processing uncaught excretion", ignore);
		} finally {
			// Because this runs in finally, the crash is recorded for the guard and forwarded even
			// when reporting threw.
			lastCrashTime = System.currentTimeMillis();
			lastCrash = new WeakReference<Throwable>(throwable);
			if (null != previousHandler) {
				previousHandler.uncaughtException(thread, throwable);
			}
		}
	}

	@Override
	public void onConfig(ConfigBundle newConfig) {
		// Read on each new config, with COLLECT_ALL_THREADS_DEFAULT (false) passed as the
		// fallback; the next reportException call uses the new value.
		collectAllThreads = newConfig.getSection(CRASH_RECORDING_KEY).getValue(COLLECT_ALL_THREADS_KEY, COLLECT_ALL_THREADS_DEFAULT);
	}
}
