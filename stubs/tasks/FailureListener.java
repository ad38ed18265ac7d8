// Stand-in for Play services' task failure listener interface.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
