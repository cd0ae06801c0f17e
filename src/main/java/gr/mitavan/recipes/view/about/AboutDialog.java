/*
 * Shows an about dialog whose two text views are filled from raw text resources, rendered as HTML
 * with links made clickable. The constructor stores its context in a static field that
 * readRawResource reads, so a dialog must be constructed before that static method is called.
 */
package gr.mitavan.recipes.view.about;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import gr.mitavan.recipes.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutDialog extends Dialog {

	/**
	 * Shared by every instance, so the most recently constructed dialog's context is used.
	 */
	private static Context appContext;

	public AboutDialog(Context context) {
		super(context);
		appContext = context;
	}

	public static String readRawResource(int res) {
		InputStream raw = appContext.getResources().openRawResource(res);
		InputStreamReader reader = new InputStreamReader(raw);
		BufferedReader buffered = new BufferedReader(reader);

		StringBuilder text = new StringBuilder();

		try {
			while (true) {
				String line = buffered.readLine();
				if (line == null)
					break;
				// Lines are joined without separators, so layout must come from HTML markup.
				text.append(line);
			}
		} catch (IOException ex) {
			// A read error yields null instead of partial text.
			return null;
		} finally {
			try {
				buffered.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return text.toString();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		this.setContentView(R.layout.about);

		TextView legal = (TextView) this.findViewById(R.id.legal_text);
		legal.setText(Html.fromHtml(readRawResource(R.raw.legal)));
		Linkify.addLinks(legal, Linkify.ALL);
		
		TextView info = (TextView) this.findViewById(R.id.info_text);
		info.setText(Html.fromHtml(readRawResource(R.raw.info)));
		info.setLinkTextColor(Color.WHITE);
		Linkify.addLinks(info, Linkify.ALL);


	}
}
