/*
 * Runs on the UI thread after a direct feed post gets a usable response. It hides the shared
 * progress dialog and shows a short toast confirming the post.
 */
package gr.mitavan.recipes.activity;

import android.widget.Toast;

class PublishSuccessRunnable implements Runnable {
    
    final FeedPublishThread task;
    
    PublishSuccessRunnable(FeedPublishThread task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        task.activity.progressDialog.hide();
        Toast.makeText(task.activity.getApplicationContext(), 
                "Η είδηση δημοσιεύτηκε στον τοίχο σας!",  
                Toast.LENGTH_SHORT).show();
    }
}
