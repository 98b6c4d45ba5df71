/*
 * Holds one map pin's position, zoom and selection state together with the MarkerOptions used to
 * place it, and rebuilds the pin image on demand. Subclasses supply createIcon and the zoom rule.
 * updateIcon releases the current Icon, asks createIcon for a new one, and copies its size,
 * descriptor, anchor and scale into the options. The Marker is only stored here and updateIcon
 * does not refresh it, so callers must reapply the options to a pin already on the map.
 */
package com.belvelix.realtor.map.pin;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.LatLongUtils;

public abstract class AbstractMarkerItem {
    private Icon icon;

    protected LatLong position;

    protected int zoomLevel;

    protected MarkerOptions options;

    protected IconFactory iconFactory;

    protected int width;

    protected int height;

    protected boolean selected;

    /**
     * Volatile, like marker, so a value written on one thread is seen by others; recycle sets it
     * only after the icon has been released.
     */
    protected volatile boolean recycled;

    private volatile Marker marker;

    public AbstractMarkerItem(LatLong position, int zoomLevel,
            IconFactory iconFactory) {
        super();
        this.position = position;
        this.iconFactory = iconFactory;
        this.zoomLevel = zoomLevel;
        options = new MarkerOptions();
        options.position(LatLongUtils.toGoogleLatLng(position));
        options.b(true);
    }

    public Icon getIcon() {
        return icon;
    }

    public abstract Icon createIcon();

    public abstract boolean onZoomChanged(int zoom);

    public void recycle() {
        releaseIcon();
        this.recycled = true;
    }

    public IconFactory getIconFactory() {
        return iconFactory;
    }

    /**
     * Only icons that carry a bitmap go back to the factory's pool. Cached template icons leave
     * bitmap unset, so they stay shared.
     */
    private void releaseIcon() {
        if (icon != null && icon.bitmap != null) {
            iconFactory.recycleBitmap(icon.bitmap);
        }
        icon = null;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public LatLong getPosition() {
        return position;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /**
     * The old icon is released before the new one is built, so a pooled bitmap freed here may be
     * reused by createIcon.
     */
    public void updateIcon() {
        releaseIcon();
        Icon icon = createIcon();
        height = icon.height;
        width = icon.width;
        options.icon(icon.descriptor);
        options.a(icon.anchorX, icon.anchorY);
        options.a(icon.scale);
        this.icon = icon;
    }

    /**
     * The icon is rebuilt on both select and deselect, but the analytics events are sent only when
     * selecting.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateIcon();
        if (selected) {
            Omniture.trackAction(Omniture.AppAction.SRP,
                    Omniture.srpSummaryCardParams());

            new AnalyticEventBuilder()
                    .setAction(Action.TAP_ON_MAP_PIN)
                    .send();
        }
    }

    public boolean isRecycled() {
        return recycled;
    }

}
