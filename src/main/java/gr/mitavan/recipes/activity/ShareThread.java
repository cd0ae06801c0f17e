/*
 * Thread that publishes the activity's message and link through publishFeed, reading both fields
 * only when run starts.
 */
package gr.mitavan.recipes.activity;

class ShareThread extends Thread{
	final FacebookCallback callback;
	
	ShareThread(FacebookCallback callback){
		super();
		this.callback = callback;
	}
	public void run(){
		callback.activity.publishFeed(callback.activity.message, callback.activity.link);
	}
}
