/*
 * Drawable that renders a string with a TextPaint, either through a StaticLayout placed inside its
 * bounds by gravity or along the path field when that is set. The constructor seeds text size,
 * typeface, style and color from the theme's textAppearance. Every setter that affects measurement
 * ends in updateLayout, which rebuilds the layout, recomputes the intrinsic size and the
 * gravity-placed rectangle, and invalidates. Color tracks the drawable state through a
 * ColorStateList.
 */
package com.belvelix.realtor.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;

public class TextDrawable extends Drawable {
  private TextPaint paint;
  private CharSequence text;
  /**
   * Size of the laid-out text anchored at the origin; empty while a path is set.
   */
  private Rect textBounds;
  /**
   * Where the text box sits inside bounds after gravity is applied; draw translates to its
   * top-left corner.
   */
  private Rect layoutBounds;
  
  /**
   * Copy of the drawable's current bounds, used as the container for gravity placement.
   */
  private Rect bounds;
  private StaticLayout layout;
  private int gravity;
  private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
  private Resources resources;
  private ColorStateList colorStateList;
  private Path path;

  public TextDrawable(Context context) {
    text = "";
    resources = context.getResources();
    textBounds = new Rect();
    bounds = new Rect();
    layoutBounds = new Rect();
    paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    paint.density = resources.getDisplayMetrics().density;
    paint.setDither(true);

    // Fallbacks when the theme has no text appearance: a 15 px size, and -1 for typeface and style
    // to mean not set.
    int textStyle = -1, textSize = 15, typefaceIndex = -1;
    ColorStateList textColor = null;
    TypedArray attributes;
    TypedArray themeArray = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
    // -1 marks a theme that defines no textAppearance.
    int appearanceId = themeArray.getResourceId(0, -1);
    themeArray.recycle();
    if (appearanceId != -1) {
      attributes = context.obtainStyledAttributes(appearanceId, TEXT_STYLE_ATTRS);
    } else {
      attributes = null;
    }
    if (attributes != null) {
      try {
        // getIndex returns a position in TEXT_STYLE_ATTRS, so cases 0 to 3 map to textSize,
        // typeface, textStyle and textColor in that order, and only attributes the style actually
        // defines are visited.
        for (int i = 0; i < attributes.getIndexCount(); i++) {
          int attr = attributes.getIndex(i);
          switch (attr) {
            case 0:
              textSize = attributes.getDimensionPixelSize(attr, textSize);
              break;
            case 1:
              typefaceIndex = attributes.getInt(attr, typefaceIndex);
              break;
            case 2:
              textStyle = attributes.getInt(attr, textStyle);
              break;
            case 3:
              textColor = attributes.getColorStateList(attr);
              break;
          }
        }
      } catch (Exception e) {
        // keep the values read so far
      }
      // Recycled even after a read error, since the catch above swallows it.
      attributes.recycle();
    }
    // Falls back to black when the appearance sets no color, so colorStateList is never null after
    // construction.
    if (textColor == null) {
        textColor = ColorStateList.valueOf(Color.BLACK);
    }
    setTextColor(textColor);
    setTextSizePx((float)textSize);

    Typeface typeface = null;
    // Typeface values 1 to 3 select the sans, serif and monospace families; any other value,
    // including -1, leaves null so the paint uses its default face.
    switch (typefaceIndex) {
      case 1:
        typeface = Typeface.SANS_SERIF;
        break;
      case 2:
        typeface = Typeface.SERIF;
        break;
      case 3:
        typeface = Typeface.MONOSPACE;
        break;
    }
    setTypefaceAndStyle(typeface, textStyle);
  }

  public void setText(CharSequence text) {
    // Null text is stored as empty, so layout and drawing never see null.
    this.text = text == null ? "" : text;
    updateLayout();
  }
  
  public void setTextSize(int unit, float value) {
    // Converts to pixels with the display metrics; for example, COMPLEX_UNIT_SP with 14 becomes 14
    // times the scaled density.
    float newSize = TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    setTextSizePx(newSize);
  }
  
  private void setTextSizePx(float textSizePx) {
    // Avoids rebuilding the layout when the size does not change.
    if (textSizePx != paint.getTextSize()) {
      paint.setTextSize(textSizePx);
      updateLayout();
    }
  }

  public void setTypeface(Typeface typeface) {
    if (paint.getTypeface() != typeface) {
      paint.setTypeface(typeface);
      updateLayout();
    }
  }
  
  public void setTypefaceAndStyle(Typeface typeface, int style) {
    // For a positive style, picks a default face for that style or derives one from the given
    // face, then fakes any style bits the resulting face lacks.
    if (style > 0) {
      if (typeface == null) {
        typeface = Typeface.defaultFromStyle(style);
      } else {
        typeface = Typeface.create(typeface, style);
      }
      setTypeface(typeface);
      // Example: asking for BOLD_ITALIC (3) from a face that offers only BOLD (1) leaves fake = 2,
      // so bold is real and italic is simulated with a -0.25 skew.
      int fake = style & ~(typeface != null ? typeface.getStyle() : 0);
      paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
      paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
    } else {
      // Style 0 or -1 clears any faking so a previous style's bold or skew does not linger.
      paint.setFakeBoldText(false);
      paint.setTextSkewX(0);
      setTypeface(typeface);
    }
  }
  
  public void setColor(int color) {
    setTextColor(ColorStateList.valueOf(color));
  }
  
  public void setTextColor(ColorStateList value) {
    colorStateList = value;
    // Applies the color for the current state right away instead of waiting for a state change.
    updateColorForState(getState());
  }
  
  public void setGravity(int gravity) {
    if (gravity != this.gravity) {
      this.gravity = gravity;
      updateLayout();
    }
  }

  private void updateLayout() {
    if (path != null) {
      layout = null;
      textBounds.setEmpty();
    } else {
      // Uses the text's unwrapped width rounded up, so the layout never wraps a line on its own;
      // only explicit newlines break it.
      double maxWidth = Math.ceil(Layout.getDesiredWidth(text, paint));
      layout = new StaticLayout(text, paint, (int) maxWidth, alignment, 1.0f, 0.0f, false);
      textBounds.set(0, 0, layout.getWidth(), layout.getHeight());
      // Places a box the size of the text inside bounds according to gravity; for example, CENTER
      // with 100×40 text in 300×100 bounds at the origin gives a left of 100 and a top of 30.
      Gravity.apply(gravity, textBounds.right, textBounds.bottom, bounds, layoutBounds);
    }
    invalidateSelf();
  }

  /**
   * Falls back to white for states the list does not match, and returns whether the paint changed
   * so onStateChange can report that a redraw is needed.
   */
  private boolean updateColorForState(int state[]) {
    int color = colorStateList.getColorForState(state, Color.WHITE);
    if (paint.getColor() != color) {
      paint.setColor(color);
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void onBoundsChange(Rect r) {
    // Bounds drive the gravity placement, so the layout is recomputed on every resize.
    bounds.set(r);
    updateLayout();
  }

  @Override
  public boolean isStateful() {
    // Depends on colorStateList being non-null, which the constructor guarantees.
    return colorStateList.isStateful();
  }

  @Override
  protected boolean onStateChange(int[] stateSet) {
    return updateColorForState(stateSet);
  }
  
  @Override
  public int getIntrinsicHeight() {
    // -1 reports no intrinsic size, as happens while a path is set.
    return textBounds.isEmpty() ? -1 : textBounds.bottom - textBounds.top;
  }

  @Override
  public int getIntrinsicWidth() {
    return textBounds.isEmpty() ? -1 : textBounds.right - textBounds.left;
  }

  @Override
  public void draw(Canvas canvas) {
    // Save and restore confine the translation to this draw, leaving the caller's canvas matrix
    // unchanged.
    int restore = canvas.save();
    canvas.translate(layoutBounds.left, layoutBounds.top);
    if (path == null) {
      layout.draw(canvas);
    } else {
      canvas.drawTextOnPath(text.toString(), path, 0, 0, paint);
    }
    canvas.restoreToCount(restore);
  }

  @Override
  public void setAlpha(int alpha) {
    // Invalidates only on a real change, to avoid needless redraws.
    if (paint.getAlpha() != alpha) {
      paint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public int getOpacity() {
    // Reported as translucent because anti-aliased text covers only part of the bounds.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    if (paint.getColorFilter() != cf) {
      paint.setColorFilter(cf);
    }
  }
  
  /**
   * Read from the theme to find its textAppearance style resource.
   */
  private static final int[] TEXT_APPEARANCE_ATTRS = new int[] {
    android.R.attr.textAppearance
  };

  /**
   * The order of this array fixes the case numbers in the constructor's switch; reordering it
   * would mismatch the attributes.
   */
  private static final int[] TEXT_STYLE_ATTRS = new int[] {
    android.R.attr.textSize,
    android.R.attr.typeface,
    android.R.attr.textStyle,
    android.R.attr.textColor
  };
}
