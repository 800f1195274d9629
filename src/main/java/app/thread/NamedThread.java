package app.thread;

/**
 * Thread that runs a request; the owner gives it its name.
 */
public class NamedThread extends Thread {

    public NamedThread(Runnable runnable) {
        super(runnable);
    }
}
