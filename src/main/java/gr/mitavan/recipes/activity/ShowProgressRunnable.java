/*
 * Shows the share screen's progress dialog on the UI thread for FeedPublishThread, which
 * configured it on its own thread.
 */
package gr.mitavan.recipes.activity;

class ShowProgressRunnable implements Runnable {
    final FeedPublishThread task;
    
    ShowProgressRunnable(FeedPublishThread task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        task.activity.progressDialog.show();
    }
}
