// Stand-in for the social network SDK's dialog listener, as the app calls it.
package c.b.a;

import android.os.Bundle;

public interface d {

	/** The dialog or sign-in completed with these values. */
	void a(Bundle values);

	/** The service answered with an error. */
	void a(f error);

	/** The dialog itself failed. */
	void a(a_2 error);

	/** The user cancelled. */
	void a();
}
