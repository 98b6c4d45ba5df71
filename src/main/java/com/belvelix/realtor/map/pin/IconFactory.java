/*
 * Builds every renderer and pin template the map uses, once per instance, and hands them out by
 * status or kind, along with a set of small glyph drawables. All templates share two bitmap
 * providers: one always allocates, for long-lived cached pins, and one draws from a 5 MB LRU pool,
 * for pins that are rebuilt often. recycleBitmap puts bitmaps back into that pool. Marker items
 * call it when they release an icon, so a bitmap must not be drawn after it is returned.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.obdato.android.lib.R;

import java.util.HashMap;
import java.util.Map;

public class IconFactory {
    /**
     * Only the five statuses put in the constructor have templates; getPropertyTemplate returns
     * null for any other status.
     */
    private Map<PropertyStatus, PropertyPinTemplate> propertyTemplates = new HashMap<PropertyStatus, PropertyPinTemplate>();

    private BitmapPool bitmapPool;

    public IconFactory(Context context) {
        Resources resources = context.getResources();

        // 1024 * 1024 * 5 = 5,242,880 bytes. At four bytes per ARGB_8888 pixel, that holds about
        // forty 180 by 180 bitmaps of 129,600 bytes each.
        this.bitmapPool = new LruBitmapPool(1024 * 1024 * 5);

        // Font Awesome glyphs at 10dp, each in a dark or colored version paired with a white
        // version.
        heartForSale = new IconDrawable(context, FontAwesomeIcons.fa_heart).colorRes(R.color.for_sale).sizeDp(10);
        heartWhite = new IconDrawable(context, FontAwesomeIcons.fa_heart).color(0xffffffff).sizeDp(10);
        envelopeBlack = new IconDrawable(context, FontAwesomeIcons.fa_envelope).colorRes(android.R.color.black).sizeDp(10);
        envelopeWhite = new IconDrawable(context, FontAwesomeIcons.fa_envelope).colorRes(android.R.color.white).sizeDp(10);
        checkBlack = new IconDrawable(context, FontAwesomeIcons.fa_check).colorRes(android.R.color.black).sizeDp(10);
        checkWhite = new IconDrawable(context, FontAwesomeIcons.fa_check).colorRes(android.R.color.white).sizeDp(10);
        arrowGreen = new IconDrawable(context, FontAwesomeIcons.fa_arrow_down).color(Color.rgb(0x57, 0xbb, 0x21)).sizeDp(10);
        arrowWhite = new IconDrawable(context, FontAwesomeIcons.fa_arrow_down).color(0xffffffff).sizeDp(10);

        PinRenderer propertyRenderer = new PinRenderer(context, R.drawable.property_pin, 0.5F, 0.85F);

        // School and district labels use separate renderer instances over the same drawable, so
        // each template gets its own renderer object.
        PinRenderer schoolLabelRenderer = new PinRenderer(context, R.drawable.school_pin, 0.5F, 0.85F);
        PinRenderer districtLabelRenderer = new PinRenderer(context, R.drawable.school_pin, 0.5F, 0.85F);

        PinRenderer groupRenderer = new PinRenderer(context, R.drawable.group_pin, 0.5F, 1F);
        PinRenderer simpleRenderer = new PinRenderer(context, R.drawable.simple_pin, 0.5F, 0.5F);
        PinRenderer viewedRenderer = new PinRenderer(context, R.drawable.viewed_simple_pin, 0.5F, 0.5F);
        PinRenderer heartRenderer = new PinRenderer(context, R.drawable.heart_pin, 0.5F, 0.5F);
        PinRenderer specialRenderer = new PinRenderer(context, R.drawable.special_pin, 0.5F, 0.5F);
        // The off-market text renderer is built without a drawable resource.
        PinRenderer inactiveRenderer = new PinRenderer(context, 0.5F, 0.25F);
        PinRenderer simpleSchoolRenderer = new PinRenderer(context, R.drawable.simple_school_pin, 0.5F, 1F);
        PinRenderer simpleSchoolFocusedRenderer = new PinRenderer(context, R.drawable.simple_focused_school_pin, 0.5F, 1F);
        PinRenderer schoolGreatRatingRenderer = new PinRenderer(context, R.drawable.school_great_rating, 0.5F, 1F);
        PinRenderer schoolRatingRenderer = new PinRenderer(context, R.drawable.simple_sel_school_pin, 0.5F, 1F);
        PinRenderer districtRatingRenderer = new PinRenderer(context, R.drawable.school_great_rating, 0.5F, 1F);
        PinRenderer districtIconRenderer = new PinRenderer(context, 2130837908, 0.5F, 1F);
        PinRenderer simpleDistrictRenderer = new PinRenderer(context, R.drawable.simple_district_pin, 0.5F, 1F);
        PinRenderer simpleDistrictFocusedRenderer = new PinRenderer(context, R.drawable.simple_focused_district_pin, 0.5F, 1F);

        // pinBitmapProvider allocates a fresh bitmap on every call; selectedBitmapProvider reuses
        // a pooled bitmap when the pool has one of the right size and config.
        CreateBitmapProvider pinBitmapProvider = new CreateBitmapProvider();
        PoolBitmapProvider selectedBitmapProvider = new PoolBitmapProvider();

        // The four active statuses share the same renderers and differ only in their two status
        // colors. Each template receives its status name through setStatusIcon.
        propertyTemplates.put(PropertyStatus.for_sale, new PropertyPinTemplate(context, pinBitmapProvider, selectedBitmapProvider, simpleRenderer,
                viewedRenderer, heartRenderer, specialRenderer, groupRenderer, propertyRenderer, resources.getColor(R.color.for_sale),
                resources.getColor(R.color.focused_for_sale), Color.WHITE).setStatusIcon(PropertyStatus.for_sale.name()));

        propertyTemplates.put(PropertyStatus.for_rent, new PropertyPinTemplate(context, pinBitmapProvider, selectedBitmapProvider, simpleRenderer,
                viewedRenderer, heartRenderer, specialRenderer, groupRenderer, propertyRenderer, resources.getColor(R.color.for_rent),
                resources.getColor(R.color.focused_for_rent), Color.WHITE).setStatusIcon(PropertyStatus.for_rent.name()));

        propertyTemplates.put(PropertyStatus.recently_sold, new PropertyPinTemplate(context, pinBitmapProvider, selectedBitmapProvider, simpleRenderer,
                viewedRenderer, heartRenderer, specialRenderer, groupRenderer, propertyRenderer, resources.getColor(R.color.sold),
                resources.getColor(R.color.focused_sold), Color.WHITE).setStatusIcon(PropertyStatus.recently_sold.name()));

        propertyTemplates.put(PropertyStatus.just_taken_off_market, new PropertyPinTemplate(context, pinBitmapProvider, selectedBitmapProvider,
                simpleRenderer, viewedRenderer, heartRenderer, specialRenderer, groupRenderer, propertyRenderer,
                resources.getColor(R.color.jtom), resources.getColor(R.color.focused_jtom), Color.WHITE).setStatusIcon(PropertyStatus.just_taken_off_market.name()));

        // Off-market pins use OffMarketPropertyPinTemplate instead, with the inactive renderer in
        // the text slot and the text color as the third color instead of white.
        propertyTemplates.put(PropertyStatus.not_for_sale, new OffMarketPropertyPinTemplate(context, pinBitmapProvider, selectedBitmapProvider, simpleRenderer,
                viewedRenderer, heartRenderer, specialRenderer, groupRenderer, inactiveRenderer, resources.getColor(R.color.not_for_sale),
                resources.getColor(R.color.focused_not_for_sale), resources.getColor(R.color.text)).setStatusIcon(PropertyStatus.not_for_sale.name()));

        this.schoolTemplate = new SchoolPinTemplate(context, pinBitmapProvider, selectedBitmapProvider, simpleSchoolRenderer, simpleSchoolFocusedRenderer, schoolLabelRenderer, schoolGreatRatingRenderer, schoolRatingRenderer);
        // Renderers are passed in the order the constructor names them: plainRenderer,
        // focusRenderer, labelRenderer, compactRenderer, then iconRenderer.
        this.districtTemplate = new DistrictPinTemplate(context, pinBitmapProvider, selectedBitmapProvider, simpleDistrictRenderer, simpleDistrictFocusedRenderer, districtLabelRenderer, districtRatingRenderer, districtIconRenderer);
    }

    private class CreateBitmapProvider implements BitmapProvider {

        @Override
        public Bitmap provide(int width, int height) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    private class PoolBitmapProvider implements BitmapProvider {

        @Override
        public Bitmap provide(int width, int height) {

            // Falls back to allocating when the pool has no bitmap of this size and config, so
            // callers always get a bitmap.
            Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            return bitmap;
        }
    }

    /**
     * The pool may hand this bitmap to the next pooled render, so the caller must stop using it.
     */
    public void recycleBitmap(Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    /**
     * Declared without initializers, so the values the constructor assigns are kept; field
     * initializers run before the constructor body wherever they appear in the source.
     */
    private SchoolPinTemplate schoolTemplate;

    private DistrictPinTemplate districtTemplate;

    public PropertyPinTemplate getPropertyTemplate(PropertyStatus status) {
        return propertyTemplates.get(status);
    }

    public SchoolPinTemplate getSchoolTemplate() {
        return schoolTemplate;
    }

    public DistrictPinTemplate getDistrictTemplate() {
        return districtTemplate;
    }

    private IconDrawable heartForSale;

    private IconDrawable heartWhite;

    private IconDrawable envelopeBlack;

    private IconDrawable envelopeWhite;

    private IconDrawable checkBlack;

    private IconDrawable checkWhite;

    private IconDrawable arrowGreen;

    private IconDrawable arrowWhite;

    public IconDrawable getHeartForSale() {
        return heartForSale;
    }

    public IconDrawable getHeartWhite() {
        return heartWhite;
    }

    public IconDrawable getEnvelopeBlack() {
        return envelopeBlack;
    }

    public IconDrawable getEnvelopeWhite() {
        return envelopeWhite;
    }

    public IconDrawable getCheckBlack() {
        return checkBlack;
    }

    public IconDrawable getCheckWhite() {
        return checkWhite;
    }

    public IconDrawable getArrowGreen() {
        return arrowGreen;
    }

    public IconDrawable getArrowWhite() {
        return arrowWhite;
    }
}
