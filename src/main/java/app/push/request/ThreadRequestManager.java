/*
 * Runs each added request on its own daemon thread and keeps it in a synchronized list so all
 * running requests can be closed together. Requests must also implement Runnable, because
 * createThread casts them to it.
 */
package app.push.request;

import app.thread.NamedThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Request manager that runs each added request on its own daemon thread
 *
 */
public class ThreadRequestManager implements RequestManager {
	protected long requestCount;
	private final List<CloseableRequest> requests = Collections.synchronizedList(new ArrayList<CloseableRequest>());

	@Override
	public void closeAll() {
		// Iterates over a copy so requests that remove themselves from the list while closing
		// don't break the loop.
		for (Iterator<CloseableRequest> iterator = new ArrayList<CloseableRequest>(requests).iterator(); iterator.hasNext();) {
			CloseableRequest request = iterator.next();
			request.close();
		}
	}

	public List<CloseableRequest> getRequests() {
		return requests;
	}

	protected Thread createThread(CloseableRequest closeableRequest) {
		Thread thread = new NamedThread((Runnable) closeableRequest);
		// As a daemon thread, a request still running does not keep the JVM alive.
		thread.setDaemon(true);
		thread.setName("Request thread  " + requestCount);
		return thread;
	}

	@Override
	public void addRequest(CloseableRequest request) {
		// Incremented before the thread is created, so the first thread is named "Request thread
		// 1".
		requestCount++;

		requests.add(request);

		Thread requestThread = createThread(request);
		requestThread.start();
	}

	@Override
	public void removeRequest(CloseableRequest request) {
		// Only drops the request from the list; its thread keeps running.
		requests.remove(request);
	}
}
