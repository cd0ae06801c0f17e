/*
 * List preference restyled the same way as CustomCheckBoxPreference: white title, light purple
 * summary, ACOdinBold font and a black shadow. Only the one- and two-argument constructors exist,
 * so inflation with an explicit style needs another constructor.
 */
package gr.mitavan.recipes.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gr.mitavan.recipes.R;

public class CustomListPreference extends ListPreference{

    public CustomListPreference(Context context) {
        super(context);
    }
  
    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected View onCreateView(ViewGroup parent)
    {
        // The superclass's row must contain title and summary TextViews with the android ids.
        // Otherwise findViewById returns null, and setTextColor throws.
        View view = super.onCreateView(parent);
        TextView txtTitle = (TextView) view.findViewById(android.R.id.title);
        txtTitle.setTextColor(Color.WHITE);
        TextView txtSummary = (TextView) view.findViewById(android.R.id.summary);
        txtSummary.setTextColor(getContext().getResources().getColor(R.color.light_purple));
        // Read from assets again on every onCreateView call. TypefaceUtil's cache is not used
        // here.
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/ACOdinBold.ttf");
        txtTitle.setTypeface(myFont);
        txtTitle.setShadowLayer(2.0F, 2.0F, 2.0F, Color.BLACK);
        txtSummary.setTypeface(myFont);
        txtSummary.setShadowLayer(2.0F, 2.0F, 2.0F, Color.BLACK);
        return view;
    }
}
