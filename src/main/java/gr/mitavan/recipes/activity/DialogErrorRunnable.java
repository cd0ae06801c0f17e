/*
 * Runs on the UI thread after a Facebook dialog error. It hides the share screen's progress dialog
 * and shows a short error toast.
 */
package gr.mitavan.recipes.activity;

import android.widget.Toast;

class DialogErrorRunnable implements Runnable {
    final FacebookDialogListener listener;
    
    DialogErrorRunnable(FacebookDialogListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        listener.activity.progressDialog.hide();
        Toast.makeText(listener.activity.getApplicationContext(), 
                "Υπήρξε κάποιο πρόβλημα!",   
                Toast.LENGTH_SHORT).show();
    }
}
