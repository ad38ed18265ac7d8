/*
 * Clears the loading state of the activity it holds when run. Both switch branches call
 * setLoading(false), so the kind passed to the constructor does not change the outcome.
 */
package app.update;

import com.example.unwall_library_app.WebsiteMainActivity;

public final class ActivityRefreshTask implements Runnable {
    public final int kind;
    public final WebsiteMainActivity activity;

    public ActivityRefreshTask(WebsiteMainActivity websiteMainActivity, int kind) {
        this.kind = kind;
        this.activity = websiteMainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebsiteMainActivity websiteMainActivity = this.activity;
        switch (this.kind) {
            case 0:
                websiteMainActivity.setLoading(false);
                break;
            default:
                websiteMainActivity.setLoading(false);
                break;
        }
    }
}
