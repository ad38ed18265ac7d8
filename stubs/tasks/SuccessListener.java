// Stand-in for Play services' task success listener interface.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
