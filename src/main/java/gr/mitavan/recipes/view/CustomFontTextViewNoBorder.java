/*
 * Takes its font from XML like CustomFontTextView, reading Styleables.attrIdsCopy at index 0. It
 * keeps standard TextView drawing, so no outline is cut around the text. A view built from a
 * Context alone keeps the default font.
 */
package gr.mitavan.recipes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import gr.mitavan.recipes.Styleables;
import gr.mitavan.recipes.util.TypefaceUtil;

public class CustomFontTextViewNoBorder extends TextView{
	
  public CustomFontTextViewNoBorder(Context context) {
      super(context);
  }
  
  public CustomFontTextViewNoBorder(Context context,AttributeSet attrs) {
	  super(context,attrs);
	  TypefaceUtil.applyTypeface(this, context, attrs,Styleables.attrIdsCopy,0);
	}

  public CustomFontTextViewNoBorder(Context context,final AttributeSet attrs,int defStyle) {
      super(context, attrs, defStyle);
      TypefaceUtil.applyTypeface(this, context, attrs, Styleables.attrIdsCopy,0);   
  }

}
