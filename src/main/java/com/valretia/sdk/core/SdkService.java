/*
 * Owns a single-thread executor that runs posted tasks one at a time, in order. start creates it
 * only once, and stop drains and drops it so that a later start can make a new one.
 */
package com.valretia.sdk.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's one background worker, on which the analytics reports are written.
 */
public class SdkService {
	
	private static ExecutorService mWorker;
	
	public static synchronized void start() {
		if(mWorker == null)
		{
			mWorker = Executors.newSingleThreadExecutor();
		}
	}
	
	public static synchronized void post(Runnable task) {
		mWorker.execute(task);
	}
	
	/** Ends the worker after the tasks already queued have run. */
	public static synchronized void stop() {
		if(mWorker == null)
		{
			return;
		}
		mWorker.shutdown();
		try {
			// Waits at most 10 s. A task still running after that is left to finish on its own,
			// and the field is cleared either way.
			mWorker.awaitTermination(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		mWorker = null;
	}
}
