// Stand-in for the social network SDK's service error, passed to d.a(f).
package c.b.a;

public class f extends Exception {
}
