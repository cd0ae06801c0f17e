/*
 * Checkbox preference that restyles the row the platform builds. The title turns white and the
 * summary light purple. Both get the ACOdinBold font and a black shadow.
 */
package gr.mitavan.recipes.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gr.mitavan.recipes.R;

public class CustomCheckBoxPreference extends CheckBoxPreference{

    public CustomCheckBoxPreference(Context context) {
        super(context);
 
    }
    public CustomCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
    public CustomCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected View onCreateView(ViewGroup parent)
    {
        // Styling changes the view the superclass made, so that layout must contain
        // android.R.id.title and android.R.id.summary. If either is missing, findViewById returns
        // null and the next call throws.
        View view = super.onCreateView(parent);
        TextView txtTitle = (TextView) view.findViewById(android.R.id.title);
        txtTitle.setTextColor(Color.WHITE);
        TextView txtSummary = (TextView) view.findViewById(android.R.id.summary);
        txtSummary.setTextColor(getContext().getResources().getColor(R.color.light_purple));
        // The font is loaded from assets on every onCreateView call, not taken from TypefaceUtil's
        // cache.
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/ACOdinBold.ttf");
        txtTitle.setTypeface(myFont);
        // Blur radius 2, with the shadow shifted 2 pixels right and 2 pixels down.
        txtTitle.setShadowLayer(2.0F, 2.0F, 2.0F, Color.BLACK);
        txtSummary.setTypeface(myFont);
        txtSummary.setShadowLayer(2.0F, 2.0F, 2.0F, Color.BLACK);
        return view;
    }
}
