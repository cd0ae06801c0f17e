// Stand-in for the social network SDK's dialog error, passed to d.a(a_2).
package c.b.a;

public class a_2 extends Exception {

	public a_2(String message) {
		super(message);
	}
}
