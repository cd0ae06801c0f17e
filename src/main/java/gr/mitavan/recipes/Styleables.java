/*
 * Two public arrays, each holding only the R.attr.fontFile attribute id.
 */
package gr.mitavan.recipes;

/**
 * Attribute resource id arrays.
 */
public final class Styleables {
	public static final int[] attrIdsCopy = { R.attr.fontFile };
	public static final int[] attrIds = { R.attr.fontFile };
}
