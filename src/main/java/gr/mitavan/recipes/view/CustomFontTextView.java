/*
 * TextView that takes its font from XML, like CustomFontButton but reading Styleables.attrIdsCopy.
 * It also cuts a thin outline around its text. draw paints the view four times, shifted
 * diagonally, into a layer composited with clearPaint, then paints it once more normally on top.
 */
package gr.mitavan.recipes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.TextView;

import gr.mitavan.recipes.Styleables;
import gr.mitavan.recipes.util.TypefaceUtil;

public class CustomFontTextView extends TextView{
	
    /**
     * When the layer is restored with this DST_OUT paint, it erases whatever lies beneath wherever
     * the shifted copies drew.
     */
    private final static Paint clearPaint;
    static {
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }
	
  public CustomFontTextView(Context context) {
      super(context);
  }
  
  public CustomFontTextView(Context context,AttributeSet attrs) {
	  super(context,attrs);
	  TypefaceUtil.applyTypeface(this, context, attrs,Styleables.attrIdsCopy,0);
	}

  public CustomFontTextView(Context context,final AttributeSet attrs,int defStyle) {
      super(context, attrs, defStyle);
      TypefaceUtil.applyTypeface(this, context, attrs, Styleables.attrIdsCopy,0);   
  }
  
  private void drawOffset(Canvas canvas, int offX, int offY) {
      canvas.translate(offX, offY);
      super.draw(canvas);
  }

  @Override
  public void draw(Canvas canvas) {
      // The translations add up: (-1,-1), then (1,-1), (1,1) and (-1,1), so the copies sit one
      // pixel off each diagonal. restore also undoes the accumulated translate, so the last
      // super.draw lands at the original position.
      canvas.saveLayer(null, clearPaint, Canvas.ALL_SAVE_FLAG);
      drawOffset(canvas,- 1, -1);
      drawOffset(canvas,+ 2,  0);
      drawOffset(canvas,+ 0, +2);
      drawOffset(canvas,- 2,  0);
      canvas.restore();
      super.draw(canvas);
  }
}
