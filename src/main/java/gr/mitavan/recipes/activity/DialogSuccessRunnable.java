/*
 * Runs on the UI thread after the Facebook feed dialog completes. It hides the share screen's
 * progress dialog and shows a short toast confirming the post.
 */
package gr.mitavan.recipes.activity;

import android.widget.Toast;

class DialogSuccessRunnable implements Runnable {
    final FacebookDialogListener listener;
    
    DialogSuccessRunnable(FacebookDialogListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        listener.activity.progressDialog.hide();
        Toast.makeText(listener.activity.getApplicationContext(), 
                "Η είδηση δημοσιεύτηκε στον τοίχο σας!", 
                Toast.LENGTH_SHORT).show();
    }
}
