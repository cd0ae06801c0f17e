/*
 * Preference category header restyled to match the custom preferences. It gets a transparent
 * background, white text, the ACOdinBold font and a black shadow.
 */
package gr.mitavan.recipes.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomPreferenceCategory extends PreferenceCategory
{

   public CustomPreferenceCategory(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
   }

   public CustomPreferenceCategory(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   public CustomPreferenceCategory(Context context)
   {
      super(context);
   }

   @Override
   protected View onCreateView(ViewGroup parent)
   {
      // The cast assumes the platform's category view is itself a TextView. A layout with another
      // root would throw ClassCastException here.
      TextView titleView = (TextView) super.onCreateView(parent);
      titleView.setBackgroundColor(Color.TRANSPARENT);
      titleView.setTextColor(Color.WHITE);
      Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/ACOdinBold.ttf");
      titleView.setTypeface(myFont);
      // Blur radius 2, with the shadow offset 2 pixels right and 2 pixels down.
      titleView.setShadowLayer(2.0F, 2.0F, 2.0F, Color.BLACK);
      return titleView;
   }
}
