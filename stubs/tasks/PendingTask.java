// Stand-in for Play services' Task; Play services are not served here. It is a finished task:
// successful with its result, or failed.
package tasks;

public final class PendingTask {
    private final boolean successful;
    private final Object result;

    public PendingTask(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Returns the stored result even when the task failed, unlike Play services' Task.getResult,
     * which throws then.
     */
    public Object result() {
        return result;
    }
}
