/*
 * Keeps map pins in step with a set of items keyed by LatLong and drives the card pager for the
 * selected item. Subclasses change the items map at once through addItem, removeItem and
 * updateItem, and each call also queues a MapOperation. One background polling task takes batches
 * of those operations and applies them to markers on the main thread, waiting for each batch to
 * finish before taking the next. Markers are borrowed from and returned to the container's
 * MarkerPool, and pin clicks or card page changes move the selection and queue the matching
 * updates.
 */
package com.belvelix.realtor.map;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.map.card.CardPagerAdapter;
import com.belvelix.realtor.map.pin.AbstractMarkerItem;
import com.belvelix.realtor.util.LatLongUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Superclass for map entity grouping. This class manages entity pins and entity detail cards.
 *
 */
public abstract class MarkerCollection<T extends AbstractMarkerItem> {

    /**
     * Providers are told of every camera change, and a provider is stored at most once.
     */
    private List<MapRealtorEntityProvider> entityProviders = new ArrayList<>();
    /**
     * Backed by a ConcurrentHashMap, so reset and setPinsHidden can iterate it while markers are
     * added or removed without a ConcurrentModificationException.
     */
    private Set<Marker> markers = Collections.newSetFromMap(new ConcurrentHashMap<Marker, Boolean>());
    /**
     * The running consumer of operationQueue, or null while polling is paused.
     */
    private Future<?> pollingTask;
    /**
     * Bumped by reset. Each polling task captures the value when it starts, and a batch it posted
     * that finds a different value skips its work. For example, a task started at 0 posts a batch,
     * reset raises the value to 1, and that batch sees 0 != 1 and does nothing.
     */
    private int pollingGeneration;
    private MarkerCollection<T>.LinearAnimation linearAnimation;
    private MarkerCollection<T>.FadeInAnimation fadeInAnimation;

    /**
     * A second item with the same LatLong replaces the first one in this map.
     */
    protected Map<LatLong, T> items = new ConcurrentHashMap<>();

    /**
     * Null when nothing is selected, and also after a click on a pin whose item lookup fails.
     */
    protected T selectedItem;
    /**
     * Set true by hideCardPager and when the hide animation ends, and false when the show
     * animation starts.
     */
    protected boolean cardHidden = true;

    /**
     * Unbounded and filled from any thread, but read only by the polling task.
     */
    private BlockingQueue<MapOperation<T>> operationQueue = new LinkedBlockingQueue<>();

    /**
     * Posts to a Handler on the main looper, so runnables run on the UI thread in the order they
     * were posted.
     */
    private Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    /**
     * Runs the per-zoom item refresh and runOnMarkerThread work off the main thread.
     */
    private ExecutorService markerExecutor = Executors.newSingleThreadExecutor();
    /**
     * A single thread, so a new polling task starts only after the cancelled one has returned.
     */
    private ExecutorService updateExecutor = Executors.newSingleThreadExecutor();

    /**
     * The whole-number part of the last camera value read in onCameraChanged. Updates run only
     * when this number changes.
     */
    protected int zoomLevel;
    protected int cardHeight;
    protected boolean pinsHidden;
    protected CameraPosition cameraPosition;
    protected LatLng center;
    protected MarkerCollectionContainer container;
    protected GoogleMap googleMap;
    protected MapView mapView;
    protected ViewPager cardPager;
    protected CardPagerAdapter<T> cardAdapter;

    private MarkerCollection<T>.CardPagerChangeListener cardPageChangeListener;
    private View.OnTouchListener touchListener;

    /**
     * googleMap stays null until the async callback runs. Polling starts at the end, so operations
     * queued before then are applied once it runs.
     */
    public MarkerCollection(MarkerCollectionContainer container) {
        this.container = container;
        this.mapView = container.getMapWrapper().getMapView();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                MarkerCollection.this.googleMap = googleMap;
            }
        });
        this.cardPager = container.getCardPager();
        this.cardAdapter = createCardAdapter();
        this.cardPageChangeListener = new CardPagerChangeListener();

        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(this.container.getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                MarkerCollection.this.onSingleTap();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
                // A fling counts as a swipe down only if it is mostly vertical, covers more than
                // 50 pixels and has a Y velocity above 500 px/s. For example, diffX 10, diffY 80
                // and vY 900 triggers onCardSwipeDown. Horizontal flings return false.
                boolean fling = false;
                if (e1 != null && e2 != null) {
                    float diffX = Math.abs(e1.getX() - e2.getX());
                    float diffY = Math.abs(e1.getY() - e2.getY());
                    if (Math.abs(vX) > Math.abs(vY) || diffX > diffY) {
                        // noop horizontal fling detected
                    } else if (diffY > 50 && vY > 500) {
                        fling = true;
                        container.onCardSwipeDown();
                    }
                }
                return fling;
            }
        });

        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                handleTouch(event);
                // Returns false so the pager still gets the event and can page as usual.
                return false;
            }
        };

        setPollingEnabled(true);
    }

    /**
     * Polling is stopped and the generation bumped before the queue is cleared, so a batch already
     * posted to the main thread is dropped rather than applied to recycled markers. Markers go
     * back to the pool and items are released before polling restarts with the new generation.
     */
    public void reset() {
        selectedItem = null;
        setPollingEnabled(false);
        pollingGeneration++;
        operationQueue.clear();
        for (Marker marker : markers) {
            container.getMarkerPool().recycle(marker);
        }
        for (T item : items.values()) {
            item.release();
        }
        items.clear();
        markers.clear();
        setPollingEnabled(true);
    }

    public void setPinsHidden(boolean hidden) {
        // addMarker and applyOptions also read this flag, so pins placed later follow it.
        pinsHidden = hidden;
        for (Marker marker : markers) {
            marker.a(!hidden);
        }
    }

    public boolean isCardHidden() {
        return cardHidden;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public boolean containsMarker(Marker marker) {
        return markers.contains(marker);
    }

    public int getMarkerCount() {
        return markers.size();
    }

    /**
     * Queued operations stay in the queue while paused and are applied after resumeUpdates.
     */
    public void pauseUpdates() {
        setPollingEnabled(false);
    }

    /**
     * Uses shutdownNow, which interrupts running work. After this, runOnMarkerThread drops its
     * runnables.
     */
    public void shutdownExecutors() {
        markerExecutor.shutdownNow();
        updateExecutor.shutdownNow();
    }

    public void resumeUpdates() {
        setPollingEnabled(true);
    }

    protected T getItem(LatLong latLong) {
        return items.get(latLong);
    }

    /**
     * Icons are built before the ADD is queued, so the item has its icons before the polling task
     * gives it a marker. The map entry exists at once, but the marker appears only when the batch
     * runs.
     */
    protected void addItem(T item) {
        if (item.getIconSet() == null) {
            item.buildIcons();
        }
        items.put(item.getLatLong(), item);
        operationQueue.add(new MapOperation<>(MapOperation.Verb.ADD, item));
    }

    protected void removeItem(T item) {
        if (item == selectedItem) {
            // Deselection is posted to the main thread, where selection and the pager are handled.
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    deselectItem();
                }
            });
        }
        items.remove(item.getLatLong());
        operationQueue.add(new MapOperation<>(MapOperation.Verb.DELETE, item));
        // The item is released now, while its queued DELETE reads item.getMarker() later on the
        // main thread.
        item.release();
    }

    protected void runOnMarkerThread(Runnable runnable) {
        // Work sent after shutdownExecutors is dropped.
        if (!markerExecutor.isShutdown() && !markerExecutor.isTerminated()) {
            markerExecutor.execute(runnable);
        }
    }

    protected void updateItem(T item) {
        assert(item.getMarkerOptions().f() != null);
        // The UPDATE is applied only if the item is not hidden and already has a marker.
        operationQueue.add(new MapOperation<>(MapOperation.Verb.UPDATE, item));
    }

    public Collection<T> getItems() {
        return items.values();
    }

    public void addEntityProvider(MapRealtorEntityProvider provider) {
        if (!entityProviders.contains(provider)) {
            entityProviders.add(provider);
        }
        // A provider added after the first camera change gets the latest position at once, and
        // this runs again even for a duplicate.
        if (cameraPosition != null) {
            provider.onCameraChanged(cameraPosition);
        }
    }

    public void removeEntityProvider(MapRealtorEntityProvider provider) {
        entityProviders.remove(provider);
    }

    public void onCameraChanged(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        // The cast drops the fraction, so 14.7 becomes 14 and moves that stay within one whole
        // level skip the item refresh.
        final int zoom = (int)cameraPosition.b;
        center = cameraPosition.target;
        if (zoomLevel != zoom) {
            zoomLevel = zoom;
            // The items are checked on the marker thread, and each item whose updateForZoom
            // returns true gets an UPDATE.
            markerExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (T item : items.values()) {
                        if (item.updateForZoom(zoom)) {
                            updateItem(item);
                        }
                    }
                }
            });
        }

        for (MapRealtorEntityProvider provider : entityProviders) {
            provider.onCameraChanged(cameraPosition);
        }
    }

    public void onMarkerClicked(Marker pin) {
        // Ignore clicks on the already selected item.
        if (selectedItem != null && selectedItem.getMarker() == pin) {
            return;
        }
        deselectItem();
        // The marker's position is converted to a LatLong to find its item in the items map.
        T item = getItem(LatLongUtils.fromGoogleLatLng(pin.b()));
        // Only animate items whose icons are ready.
        if (item != null && item.getIconSet() != null) {
            item.setSelected(true);
            long start = SystemClock.uptimeMillis();
            Handler handler = new Handler();
            // A 320 ms fade, run on a Handler for the calling thread's looper.
            fadeInAnimation = new FadeInAnimation(start, 320, item, handler);
            handler.post(fadeInAnimation);
        }
        // Assigned even when item is null, so a click on an unknown pin leaves nothing selected.
        selectedItem = item;
    }

    public void deselectItem() {
        if (selectedItem != null) {
            selectedItem.setSelected(false);
            // Queues an UPDATE so the marker is redrawn from the item's options after
            // setSelected(false).
            updateItem(selectedItem);
            selectedItem = null;
        }
    }

    /**
     * Hides at once, with no animation.
     */
    public void hideCardPager() {
        deselectItem();
        cardHidden = true;
        cardPager.setVisibility(View.GONE);
    }

    /**
     * Slides the pager to translationY cardHeight to hide it, or to 0 to show it, over 150 ms. The
     * hide listener sets GONE only at the end so the slide stays visible, and the show listener
     * sets VISIBLE at the start. The caller must start the returned Animator.
     */
    public Animator createCardAnimator(boolean hide) {
        ObjectAnimator cardAnimator = new ObjectAnimator();
        ObjectAnimator va = ObjectAnimator.ofFloat(cardPager, "translationY", hide ? cardHeight : 0.0f);
        va.setDuration(150l);
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.addListener(hide ? new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cardHidden = true;
                cardPager.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        } : new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                cardHidden = false;
                cardPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        cardAnimator = va;
        return cardAnimator;
    }

    public void showCardPager() {
        // Places the pager one card height down, so createCardAnimator(false) can slide it up to
        // 0. This call does not change visibility.
        cardPager.setTranslationY(cardHeight);
        updateCardPager();
    }

    public void updateCardPager() {
        cardPager.b();
        cardPager.a(cardPageChangeListener);
        cardPager.setOnTouchListener(touchListener);
        // The adapter is filled with the selected item and all items, and the pager then moves to
        // the selected item's index.
        cardAdapter.populate(selectedItem, items);
        cardPager.setAdapter(cardAdapter);
        cardPager.setCurrentItem(cardAdapter.indexOfItem(selectedItem));
    }

    /**
     * Runs only on the main thread, from a polling batch. It reuses a pooled marker, applies the
     * options, registers the marker and starts a 300 ms animation.
     */
    private Marker addMarker(MarkerOptions pin) {
        Marker marker = container.getMarkerPool().obtain();
        applyOptions(marker, pin);
        markers.add(marker);
        long start = SystemClock.uptimeMillis();
        Handler handler = new Handler();
        handler.removeCallbacks(linearAnimation);
        linearAnimation = new LinearAnimation(start, 300, marker, pin, handler);
        handler.post(linearAnimation);
        marker.a(!pinsHidden && pin.j());
        return marker;
    }

    /**
     * Runs the same steps for a newly obtained marker and for one already shown, so ADD and UPDATE
     * apply the item's options the same way.
     */
    private void applyOptions(Marker marker, MarkerOptions pin) {
        marker.a(pin.f());
        marker.a(pin.c());
        marker.a(pin.g(), pin.h());
        marker.a(pin.p());
        marker.a(!pinsHidden && pin.j());
    }

    private void removeMarker(Marker marker) {
        // The marker is null when an item never got one, for example when it was hidden at the
        // time of its ADD.
        if (marker != null) {
            markers.remove(marker);
            container.getMarkerPool().recycle(marker);
        }
    }

    private void setPollingEnabled(boolean enabled) {
        if (enabled) {
            // Any earlier task is cancelled first, so only one consumer reads the queue.
            if (pollingTask != null) {
                pollingTask.cancel(true);
            }
            final int generation = pollingGeneration;
            pollingTask = updateExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            Stack<MapOperation> operations = new Stack<MapOperation>();
                            MapOperation<T> operation;
                            try {
                                // Blocks until at least one operation exists, and an interrupt
                                // from cancel(true) ends the task here.
                                operation = operationQueue.take();
                            } catch (InterruptedException ex) {
                                break;
                            }
                            operations.add(operation);
                            // Caps a batch at 100 operations. After the first one it keeps taking
                            // while the queue is non-empty, waiting up to 50 ms for each.
                            int i = 1;
                            while (operationQueue.size() > 0 && i < 100) {
                                MapOperation<T> pollItem = operationQueue.poll(50, TimeUnit.MILLISECONDS);
                                if (pollItem == null) {
                                    break;
                                }
                                operations.add(pollItem);
                                i++;
                            }
                            // The polling thread waits until the main thread has applied the
                            // batch, so batches never pile up on the looper. The 16 ms sleep then
                            // gives the UI thread about a frame between batches.
                            final CountDownLatch latch = new CountDownLatch(1);
                            mainThreadExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (generation != pollingGeneration) {
                                            latch.countDown();
                                            return;
                                        }
                                        // A Stack iterates from bottom to top, so operations run
                                        // in the order they were queued.
                                        for (MapOperation<T> op : operations) {
                                            Marker m = op.item.getMarker();
                                            switch (op.verb) {
                                                case DELETE:
                                                    removeMarker(m);
                                                    break;
                                                case UPDATE:
                                                    if (!op.item.isHidden() && m != null) {
                                                        applyOptions(m, op.item.getMarkerOptions());
                                                    }
                                                    break;
                                                // Handles ADD. A hidden item gets no marker.
                                                default:
                                                    if (!op.item.isHidden()) {
                                                        Marker m2 = addMarker(op.item.getMarkerOptions());
                                                        op.item.setMarker(m2);
                                                    }
                                                    break;
                                            }
                                        }
                                        latch.countDown();
                                    } catch (Exception ex) {
                                        Log.e(getLogTag(), "Error updating pins on UI thread", ex);
                                        latch.countDown();
                                    }
                                }
                            });
                            try {
                                latch.await();
                                Thread.sleep(16);
                            } catch (InterruptedException ex) {
                                break;
                            }
                        }
                    } catch (Exception ex) {
                        Log.e(getLogTag(), "Exception encountered in Pin UI polling thread, ignoring.", ex);
                    }
                }
            });
        } else {
            if (pollingTask != null) {
                pollingTask.cancel(true);
                pollingTask = null;
            }
        }
    }

    abstract void handleTouch(MotionEvent event);
    abstract protected String getLogTag();

    abstract CardPagerAdapter createCardAdapter();
    abstract void onSingleTap();
    abstract void onCardSelected();

    /**
     * Runs every 16 ms for its duration, with t falling linearly from 1 to 0. In the first half it
     * passes 0.5t to marker.b (0.5 down to 0.25). At the halfway point it sets the selected icon
     * once, then passes 1 - 0.5t (0.75 up to 1.0). For a 320 ms run, at 80 ms t is 0.75 and the
     * value is 0.375. At 240 ms t is 0.25 and the value is 0.875. When t reaches 0 it queues an
     * UPDATE.
     */
    private class FadeInAnimation implements Runnable {
        private boolean started = false;
        private final long startTime;
        private final long duration;
        private final T item;
        private final Marker marker;
        private final BitmapDescriptor icon;
        private final Handler handler;
        private final Interpolator interpolator;

        private FadeInAnimation(long startTime, long duration, T item, Handler handler) {
            this.startTime = startTime;
            this.duration = duration;
            this.item = item;
            this.marker = item.getMarker();
            // The selected icon is captured when the animation is built, not when it is swapped
            // in.
            this.icon = item.getIconSet().selectedIcon;
            this.handler = handler;
            interpolator = new LinearInterpolator();
        }

        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            float t = Math.max(
                    1 - interpolator.getInterpolation((float) elapsed / duration), 0.0f);
            if (elapsed > duration / 2) {
                if (!started) {
                    marker.setIcon(icon);
                    marker.a(item.getMarkerOptions().g(), item.getMarkerOptions().h());
                    started = true;
                }
                marker.b(1.0f - 0.5f * t);
            } else {
                marker.b(0.5f * t);
            }

            if (t > 0.0) {
                // Post again 16ms later.
                handler.postDelayed(this, 16);
            } else {
                updateItem(item);
            }
        }
    }

    /**
     * Over its duration it passes options.h() plus an offset of 0.5t, falling from 0.5 to 0,
     * reposting every 16 ms. At 150 ms of 300 the offset is 0.25, and the last call passes h()
     * itself.
     */
    private class LinearAnimation implements Runnable {
        private final long startTime;
        private final long duration;
        private final Marker marker;
        private final Handler handler;
        private final MarkerOptions options;
        private final Interpolator interpolator;

        private LinearAnimation(long startTime, long duration, Marker marker, MarkerOptions options, Handler handler) {
            this.startTime = startTime;
            this.duration = duration;
            this.marker = marker;
            this.handler = handler;
            this.options = options;
            interpolator = new LinearInterpolator();
        }

        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            float t = Math.max(
                    1 - interpolator.getInterpolation((float) elapsed / duration), 0.0f);
            marker.a(options.g(), options.h() + 0.5f * t);

            if (t > 0.0) {
                // Post again 16ms later.
                handler.postDelayed(this, 16);
            }
        }
    }

    /**
     * Only a(int) acts, and the other two callbacks do nothing.
     */
    private class CardPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Works only while an item is selected. It unselects the old item, selects the item at the
         * given page position, queues an UPDATE for each and then calls onCardSelected.
         */
        @Override
        public void a(int position) {
            if (selectedItem != null) {
                selectedItem.setSelected(false);
                updateItem(selectedItem);
                Object itemKey = cardAdapter.getItem(position);
                selectedItem = cardAdapter.getMarker(itemKey);
                selectedItem.setSelected(true);
                updateItem(selectedItem);
                onCardSelected();
            }
        }

        @Override
        public void b(int state) {

        }
    }

    /**
     * Pairs a verb with an item. The item's marker is read when the operation is applied, not when
     * it is queued.
     */
    private static class MapOperation<T extends AbstractMarkerItem> {
        public MapOperation(Verb v, T item) {
            this.verb = v;
            this.item = item;
        }
        static enum Verb { ADD, DELETE, UPDATE }
        Verb verb;
        T item;
    }
}
