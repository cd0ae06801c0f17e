/*
 * Holds two shared static lookups. One is a MessageFormat that builds an http URL from a host
 * argument {0} and a path argument {1}. The other is a map from Greek category names, plus Vegan,
 * to drawable resource ids for category icons.
 */
package gr.mitavan.recipes.util;

import gr.mitavan.recipes.R;

import java.text.MessageFormat;
import java.util.HashMap;

public class LinkParsers {
	
	public static MessageFormat urlFormat = new MessageFormat("http://{0}/{1}");
	
	/**
	 * A raw HashMap with String keys and Integer values. A lookup must match a name exactly,
	 * including accents, case and the slash in Ζύμες/Πίτες. Any other name returns null.
	 */
	public static final HashMap categoryIcons = new HashMap();
	
	static {
		categoryIcons.put("Γλυκά", R.drawable.glyka);
		categoryIcons.put("Κρέας", R.drawable.kreas);
		categoryIcons.put("Πουλερικά", R.drawable.poulerika);
		categoryIcons.put("Ζυμαρικά", R.drawable.spaghetti);
		categoryIcons.put("Λαχανικά", R.drawable.laxanika);
		categoryIcons.put("Θαλασσινά", R.drawable.psaria);
		categoryIcons.put("Σούπες", R.drawable.soupes);
		categoryIcons.put("Ζύμες/Πίτες", R.drawable.pites);
		categoryIcons.put("Σαλάτες", R.drawable.salates);
		categoryIcons.put("Νηστίσιμα", R.drawable.nistisima);
		categoryIcons.put("Σάλτσες", R.drawable.sauce);
		categoryIcons.put("Vegan", R.drawable.vegan);
		categoryIcons.put("Ethnic Κουζίνα", R.drawable.ethnic);
		categoryIcons.put("Όσπρια", R.drawable.ospria);
		categoryIcons.put("Νέες Συνταγές",R.drawable.newr);
		categoryIcons.put("Λίγα Υλικά",R.drawable.notepad);
	}
	
}
