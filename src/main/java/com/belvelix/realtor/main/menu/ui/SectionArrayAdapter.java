/*
 * A list adapter whose rows are Item objects, each of which picks its own layout and fills in and
 * shows or hides its own views. getView inflates a row only when the recycled view came from a
 * different layout, then calls initView followed by initVisibility on the item. Row clicks go to
 * items that implement Clickable. Long clicks are never consumed. Left swipe is blocked for
 * invalid positions and for search criteria whose cobuyer role matches the cobuyer type.
 */
package com.belvelix.realtor.main.menu.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.presentation.ui.util.ViewUtil;
import com.belvelix.androidlib.presentation.ui.view.swipemenulistview.SwipeMenuListView;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.type.CollaboratorRoleType;
import com.belvelix.realtor.ui.BetterArrayAdapter;
import com.belvelix.realtor.ui.QuickAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Used by swipe menu list views to warn them to disable left swipe for particular items
 */
public abstract class SectionArrayAdapter extends BetterArrayAdapter<SectionArrayAdapter.Item>
                                          implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
                                                     SwipeMenuListView.ISwipeMenuListViewCallback {
    /**
     * IconItem shows or hides every row child carrying this tag, based on its own set of visible
     * ids.
     */
    private static final String DYNAMIC_LIST_ITEM_TAG = "DynamicListItem";

    private static final String RELEASE = "release";

    /**
     * The inflater supplied at construction, used in getView to create row views.
     */
    private LayoutInflater layoutInflater;

    private int testItemIndex;

    public final WeakHashMap<View, Integer> testItemViews = new WeakHashMap<View, Integer>();

    public SectionArrayAdapter(final LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public boolean isLeftSwipeDisabled(final int position, Context context) {

        // A missing context or an out-of-range position counts as disabled, so getItem is never
        // called with a bad index.
        if(context == null || position < 0 || position >= getCount())
        {

            return true;
        }

        if (getItem(position) instanceof FormSearchCriteriaItem) {
            FormSearchCriteria item = ((FormSearchCriteriaItem) getItem(position)).getFormSearchCriteria();

            if (item.getCobuyerProperty() != null) {
                if (item.getCobuyerProperty().getRole() != null) {
                    // since we are using a string to hold our role, we need to do a string compare here
                    if (item.getCobuyerProperty().getRole().equals(CollaboratorRoleType.cobuyer.name().toUpperCase())) {
                        return true;
                    }
                }
            }
        }

        // Any other item, including criteria with no cobuyer property or no role, allows left
        // swipe.
        return false;
    }

    @Override
    public View getView(int position, Item item, View view, ViewGroup parent) {
        int layoutResource = item.getLayout();

        // The tag holds the layout id as a string, so a recycled row is reused only if it was
        // inflated from the same layout. Header and icon items share a layout, so one row view can
        // serve both kinds of item.
        if ((view == null) || !view.getTag().equals("" + layoutResource)) {
            view = layoutInflater.inflate(layoutResource, parent, false);
            view.setTag("" + layoutResource);
        }

        // Order matters: IconItem subclasses register their ids through setVisible inside
        // initView, and initVisibility then uses that set.
        item.initView(view);
        item.initVisibility(view);

        return view;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The item comes from the parent rather than from getItem, so the parent resolves the
        // position.
        Item item = (Item) parent.getItemAtPosition(index);

        if (item instanceof Clickable) {
            ((Clickable) item).onClick(item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
        // Returning false leaves the long press unconsumed, so normal handling continues.
        return false;
    }

    public static interface QuickActionable {
        /**
         * Add all the items that need to be in the quick action bar
         *
         * @param quickAction the quick actions
         */
        public abstract boolean addQuickActionItems(QuickAction quickAction);
    }

    public static interface Clickable {
        public void onClick(Item item);
    }

    public static abstract class Item {
        /**
         * Each subclass shown here overrides this with a real layout resource.
         */
        protected int getLayout() {
            return -1;
        }
        abstract protected void initView(View view);
        abstract protected String getText();

        protected void initVisibility(View view) {
            //default, show
        }

        public abstract Object getTag();
    }

    /**
     * A header row reuses the icon-row layout, showing the hidden header text and hiding
     * everything else.
     */
    public static abstract class SectionHeaderItem extends Item {
        @Override
        protected int getLayout() {
            return R.layout.real_estate_list_item_uplift;
        }

        public Object getTag() {
            return null;
        }

        @Override
        protected void initView(View view) {
            TextView sectionHeaderTextView = ((TextView)view.findViewById(R.id.real_estate_hidden_text));
            sectionHeaderTextView.setText(getText());
        }

        @Override
        protected void initVisibility(View view) {
            // Because the layout and recycled rows are shared, every part an icon row may have
            // shown must be reset here. INVISIBLE keeps the space the view takes, while GONE
            // removes the empty text entirely.
            view.findViewById(R.id.real_estate_hidden_text).setVisibility(View.VISIBLE);
            view.findViewById(R.id.real_estate_empty).setVisibility(View.GONE); // shown still if the row was an empty row's
            view.findViewById(R.id.title_and_detail).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.cobuyer_avatar).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.more_options).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.map_tile).setVisibility(View.INVISIBLE);
        }
    }

    public static abstract class IconItem extends Item {
        /**
         * Ids of tagged views to show for this item. The set only grows, so once an id is added it
         * stays visible on every later bind of the same item.
         */
        private Set<Integer> visibleViews;

        public IconItem() {
            visibleViews = new HashSet<Integer>();
        }

        @Override
        protected int getLayout() {
            return R.layout.real_estate_list_item_uplift;
        }

        public Object getTag() {
            return null;
        }

        @Override
        protected void initVisibility(View view) {
            // Each tagged view whose id is in the set becomes VISIBLE and every other tagged view
            // becomes GONE, which also clears state left on a recycled row by a previous item.
            for (View dynamicView : (List<View>) ViewUtil.findViewsByTag((ViewGroup)view, DYNAMIC_LIST_ITEM_TAG)) {
                dynamicView.setVisibility(visibleViews.contains(dynamicView.getId()) ? View.VISIBLE : View.GONE);
            }
        }

        protected void setVisible(int... ids) {
            for (int id : ids) {
                // Adding an id twice has no effect because the ids are kept in a set.
                visibleViews.add(id);
            }
        }

        abstract protected Drawable getImageResource();
    }

    public static abstract class EmptyItem extends IconItem {
        @Override
        protected void initView(View view) {
            setVisible(R.id.real_estate_empty);

            TextView text = (TextView)view.findViewById(R.id.real_estate_empty);
            // The empty text view may be absent from the inflated row, so it is only filled when
            // found.
            if (text != null) {
                text.setText(getText() + "  ");// trailing spaces pad the text
            }
        }
    }

    public static abstract class TitleNumberItem extends IconItem implements Clickable {
        @Override
        protected void initView(View view) {
            // This registers the title, number and chevron for display. Clicks reach this item
            // through onItemClick because it is Clickable.
            setVisible(R.id.solo_title, R.id.solo_number, R.id.real_estate_go);
            TextView title = (TextView)view.findViewById(R.id.solo_title);

            title.setText(getText());

            TextView number = (TextView)view.findViewById(R.id.solo_number);
            number.setText(getNumberText());

            ImageView go = (ImageView)view.findViewById(R.id.real_estate_go);
            // A new chevron drawable is built on every bind, using the icon colour and size
            // resources.
            IconDrawable goIcon = new IconDrawable(view.getContext(), MaterialIcons.md_chevron_right)
                    .colorRes(R.color.icon)
                    .sizeRes(R.dimen.icon);
            go.setImageDrawable(goIcon);
        }

        abstract protected String getNumberText();
    }
}
