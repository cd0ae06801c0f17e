/*
 * Transliterates one character at a time. A Greek letter found in GREEK becomes the LATIN string
 * at the same index, ο or ό before υ or ύ becomes ou, and anything else, upper-case Greek
 * included, is copied as it is.
 */
package gr.mitavan.recipes.util;

/**
 * Spells a lower-case Greek search query in Latin letters, the same way the recipe data's
 * TITLE_LATIN spells each title. Accents and final sigma make no difference; Latin letters,
 * digits and spaces stay as they are.
 */
public class Greeklish {

	/**
	 * GREEK and LATIN are parallel, with 36 entries each, so a new letter needs its spelling at
	 * the same index.
	 */
	private static final String GREEK = "αάβγδεέζηήθιίϊΐκλμνξοόπρσςτυύϋΰφχψωώ";
	private static final String[] LATIN = { "a", "a", "v", "g", "d", "e", "e", "z", "i", "i", "th",
			"i", "i", "i", "i", "k", "l", "m", "n", "x", "o", "o", "p", "r", "s", "s", "t", "y", "y",
			"y", "y", "f", "ch", "ps", "o", "o" };

	public static String toLatin(String query) {
		StringBuilder latin = new StringBuilder();
		for (int i = 0; i < query.length(); i++) {
			char c = query.charAt(i);
			// ου is one sound, spelt ou
			if ((c == 'ο' || c == 'ό') && i + 1 < query.length() && "υύ".indexOf(query.charAt(i + 1)) >= 0) {
				latin.append("ou");
				// Skips the υ just spelt, so κοτόσουπα gives kotosoupa.
				i++;
				continue;
			}
			int g = GREEK.indexOf(c);
			latin.append(g < 0 ? String.valueOf(c) : LATIN[g]);
		}
		return latin.toString();
	}
}
