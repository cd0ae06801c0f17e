/*
 * Button that takes its font from XML. Both inflation constructors pass their attributes to
 * TypefaceUtil.applyTypeface with Styleables.attrIds at index 0. A button built from a Context
 * alone keeps the default font.
 */
package gr.mitavan.recipes.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.Button;

import gr.mitavan.recipes.Styleables;
import gr.mitavan.recipes.util.TypefaceUtil;

public class CustomFontButton extends Button{
	
    private final static Paint clearPaint;
    static {
        clearPaint = new Paint();
        // DST_OUT erases destination pixels wherever this paint's source is opaque.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

	public CustomFontButton(Context context) {
		super(context);
	}
	
	public CustomFontButton(Context context,AttributeSet attrs) {
		super(context,attrs);
		TypefaceUtil.applyTypeface(this, context, attrs,Styleables.attrIds,0);
	}

    public CustomFontButton(Context context,final AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        TypefaceUtil.applyTypeface(this, context, attrs,Styleables.attrIds,0);
    }

}
