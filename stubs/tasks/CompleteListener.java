// Stand-in for Play services' task completion listener interface.
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
