/*
 * Runnable that hides the activity's progress dialog and then shows a fixed error text through
 * ShareOnFacebookActivity.showError.
 */
package gr.mitavan.recipes.activity;

class HideDialogAndShowError implements Runnable {
	final ShareOnFacebookActivity activity;

	HideDialogAndShowError(ShareOnFacebookActivity activity) {
		this.activity = activity; 
	}

	public void run() {
		activity.progressDialog.hide();
		ShareOnFacebookActivity.showError(activity, "Υπήρξε κάποιο πρόβλημα!");			
	}
}
