/*
 * Map polygon collection for search areas that draws filled orange polygons with a grey shadow,
 * supplying its colors and a stroke width of 6 through the PolygonCollection hooks.
 */
package com.belvelix.realtorlib.view;

public class SearchPolygonCollection extends PolygonCollection {

   private static final int SOLID_ORANGE = 0xFFF06700;
   private static final int TRANSPARENT_ORANGE = 0x33F16222;
   private static final int SHADOW_COLOR = 0xFF808080;
   private static final int THIN_STROKE_WIDTH = 6;

   public SearchPolygonCollection(GoogleMapHelper mapWrapper) {
      super(mapWrapper);
      // Fill is switched on at construction so the translucent color shows inside each polygon.
      setFillVisible(true);
   }

   @Override
   protected int getSolidColor() {
      return SearchPolygonCollection.SOLID_ORANGE;
   }

   @Override
   protected int getTransparentColor() {
      return SearchPolygonCollection.TRANSPARENT_ORANGE;
   }

   @Override
   protected int getShadowColor() {
      return SearchPolygonCollection.SHADOW_COLOR;
   }

   @Override
   protected int getStrokeWidth() {
      return THIN_STROKE_WIDTH;
   }

}
