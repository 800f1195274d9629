package app.push.request;

/**
 * Marks a request that can be closed while it is executing.
 */
public interface CloseableRequest {
	// Closes request
	void close();
}
