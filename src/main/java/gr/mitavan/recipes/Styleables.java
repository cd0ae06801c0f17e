package gr.mitavan.recipes;

/**
 * Attribute resource id arrays.
 */
public final class Styleables {
	/**
	 * Both arrays hold the same single attribute resource id.
	 */
	public static final int[] attrIdsCopy = { 2130903046 };
	public static final int[] attrIds = { 2130903046 };
}
