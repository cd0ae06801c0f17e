/*
 * Loads font files from the assets fonts folder and applies them to views built from XML.
 * applyTypeface reads a font file name from a styled attribute and sets it on the view. It gets
 * the font from getTypeface, which caches each font by name behind a SoftReference, so later views
 * reuse one instance until memory pressure clears it.
 */
package gr.mitavan.recipes.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

public class TypefaceUtil {
	
	/**
	 * Maps each font name to a SoftReference of its Typeface. All access goes through getTypeface,
	 * which synchronizes on this table.
	 */
	private static final Hashtable typefaceCache = new Hashtable();

	
	public static void applyTypeface (View view , final Context context, final AttributeSet attrs,int attrIds[],int index ){
    	
    	TypedArray a = context.obtainStyledAttributes(
                attrs,attrIds);
        // index picks which entry of attrIds to read. The callers shown pass 0.
        String fontFamilyName = a.getString(index);
        
        // With no font attribute set, the view keeps its default typeface.
        if(!TextUtils.isEmpty(fontFamilyName)) {
        	try {
                Typeface tf = getTypeface(context, fontFamilyName);
                // Button extends TextView, so Buttons also take this branch.
                if(view instanceof TextView){
                	((TextView)view).setTypeface(tf);
                    
                }else{
                	((Button)view).setTypeface(tf);
                }
                
            } catch (Exception e) {
                // Any failure from loading or setting the font is only logged. The view keeps its
                // default typeface, and recycle below still runs.
                Log.e("UiUtil", "Could not get typeface: "+fontFamilyName, e);
            }
        }
        // Returns the TypedArray to the framework, so a must not be used after this.
        a.recycle();
    }
    
    public static Typeface getTypeface(final Context context, final String name) {
        synchronized (typefaceCache) {
            if (typefaceCache.get(name) != null) {
                final SoftReference<Typeface> reference = (SoftReference<Typeface>)
                        typefaceCache.get(name);
                // A cached entry can hold a cleared reference. In that case the font is loaded
                // again below, and the entry is replaced.
                final Typeface typeface = reference.get();
                if (typeface != null) {
                    return typeface;
                }
            }

            // name is a path under assets/fonts. For example, ACOdinBold.ttf resolves to
            // fonts/ACOdinBold.ttf.
            final Typeface typeface = Typeface.createFromAsset(
                    context.getAssets(), "fonts/"+name);

            typefaceCache.put(name, new SoftReference(typeface));

            return typeface;
        }
    }
}
