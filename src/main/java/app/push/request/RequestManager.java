package app.push.request;

/**
 * Interface for a request manager
 */
public interface RequestManager {
	// Close all request
	public void closeAll();
	// Remove a request
	public void removeRequest(CloseableRequest request);
	// Add a request
	public void addRequest(CloseableRequest request);
}
