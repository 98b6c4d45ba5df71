/*
 * Drives a sectioned list where every row item chooses its own layout and fills its own view.
 * getView reuses a recycled view only when its tag records the same layout id, then calls initView
 * and initVisibility in that order. Taps reach items that implement Clickable, and long presses
 * build a QuickAction popup for items that implement QuickActionable, kept until dismissal or a
 * configuration change.
 */
package com.belvelix.realtorlib.listing;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.util.ViewUtil;
import com.belvelix.realtorlib.view.BetterArrayAdapter;
import com.belvelix.realtorlib.view.QuickAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Array adapter for sectioned lists. Each item supplies its own layout and
 * initializes its own view, so item-specific code stays with the item.
 */
public abstract class SectionArrayAdapter extends
        BetterArrayAdapter<SectionArrayAdapter.Item> implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Only child views carrying this tag are shown or hidden by IconItem.initVisibility; untagged
     * views keep whatever visibility the layout gives them.
     */
    private static final String DYNAMIC_LIST_ITEM_TAG = "DynamicListItem";
    /**
     * Holds the popup currently shown, or null; cleared on dismiss so onConfigurationChanged only
     * dismisses a live one.
     */
    QuickAction quickAction;

    public static abstract class Item {
        protected abstract String getText();

        // The subclass can define its layout or a generic one can be used
        protected abstract int getLayout();

        // called to initialize the subtype's view
        protected abstract void initView(View view);

        // called to initialize the subtype's view's visibility
        protected void initVisibility(View view){};

        // The subclass can provide an optional tag
        public abstract Object getTag();
    }

    public static interface Clickable {
        void onClick(Item item);
    }

    public static interface QuickActionable {
        /**
         *
         * @param quickAction the quick action to add items to
         * @return true if the quick action should be shown
         */
        boolean addQuickActionItems(QuickAction quickAction);
    }

    public static abstract class SectionHeaderItem extends Item {
        @Override
        protected void initView(View view) {
            ((TextView) view.findViewById(R.id.section_header)).setText(getText());
        }

        @Override
        protected int getLayout() {
            return R.layout.real_estate_section_header;
        }

        @Override
        public Object getTag() {
            return null;
        }
    }

    public static abstract class EmptyItem extends IconItem {

        @Override
        protected void initView(View view) {
            super.initView(view);
            // EmptyItem adds the empty-message view to the image registered by IconItem, and pads
            // its text with two trailing spaces.
            setVisible(R.id.real_estate_empty);
            ((TextView) view.findViewById(R.id.real_estate_empty)).setText(getText() + "  ");
        }
    }

    public static abstract class IconItem extends Item {

        /**
         * Final so every icon item shares one layout, which lets getView reuse a recycled row
         * between different icon item types.
         */
        @Override
        protected final int getLayout() {
            return R.layout.real_estate_list_item;
        }

        @Override
        public Object getTag() {
            return null;
        }

        protected abstract int getImageResource();

        /**
         * Ids registered by initView through setVisible; the set only grows, so an item that
         * registers the same ids on each bind gets the same result.
         */
        private Set<Integer> visibleViews = new HashSet<>();

        protected void setVisible(int... views) {
            for (int id:views)
                visibleViews.add(id);
        }

        @Override
        protected void initView(View view) {
            setVisible(R.id.real_estate_image);
            ((ImageView) view.findViewById(R.id.real_estate_image))
                    .setImageResource(getImageResource());
        }

        /**
         * Must run after initView has registered ids: each tagged child whose id is in the set
         * becomes visible and every other tagged child is hidden, e.g. a TitleNumberItem leaves
         * its tagged image, title, number and go views showing.
         */
        @Override
        protected void initVisibility(View view) {
            List<View> views = ViewUtil.getViewsByTag((ViewGroup) view, DYNAMIC_LIST_ITEM_TAG);
            for (View v:views)
                v.setVisibility(visibleViews.contains(v.getId()) ? View.VISIBLE : View.GONE);

            // The delete checkbox and its tap target are hidden unless a subclass overrides
            // isDeleteable to return true.
            if (!isDeleteable()){
                View delete_checkbox = view.findViewById(R.id.delete_checkbox);
                delete_checkbox.setVisibility(View.GONE);
                View delete_tap_target = view.findViewById(R.id.delete_tap_target);
                delete_tap_target.setVisibility(View.GONE);
            }
        }

        public boolean isDeleteable(){
            return false;
        }
    }

    public static abstract class TitleSoloBoldItem extends IconItem implements Clickable {

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(R.id.solo_bold_title, R.id.real_estate_go);
            ((TextView) view.findViewById(R.id.solo_bold_title)).setText(getText());
        }
    }

    public static abstract class TitleNumberItem extends IconItem implements Clickable {

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(R.id.solo_title, R.id.solo_number, R.id.real_estate_go);
            ((TextView) view.findViewById(R.id.solo_title)).setText(getText());
            ((TextView) view.findViewById(R.id.solo_number)).setText(getNumberText());
        }

        protected abstract String getNumberText();
    }

    public static abstract class TitleDetailItem extends IconItem implements Clickable {

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(R.id.title_and_detail, R.id.real_estate_go);
            ((TextView) view.findViewById(R.id.title)).setText(getText());
            ((TextView) view.findViewById(R.id.detail)).setText(getDetailText());
        }

        protected abstract String getDetailText();
    }

    private LayoutInflater layoutInflater;

    public SectionArrayAdapter(LayoutInflater inflater) {
        super();
        this.layoutInflater = inflater;
    }

    @Override
    public View getView(Item item, View view, ViewGroup parent) {
        // The tag stores the layout resource id as a string, so a recycled view built from a
        // different layout is discarded and a new one inflated.
        if (view == null || !view.getTag().equals("" + item.getLayout())) {
            //create a view
            view = layoutInflater.inflate(item.getLayout(), parent, false);
            view.setTag("" + item.getLayout());

            //for testing purposes, we number each newly created view
            if (COLLECT_SECTIONLIST_VIEWS.getValue() && !testItemViews.containsKey(view)){
                testItemViews.put(view, testItemIndex++);
            }
        }

        // set the text
        item.initView(view);
        item.initVisibility(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        Item item = (Item) adapterview.getItemAtPosition(position);
        if (item instanceof Clickable) {
            ((Clickable) item).onClick(item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long id) {
        Item item = (Item) adapterview.getItemAtPosition(position);
        if (item instanceof QuickActionable) {
            quickAction = new QuickAction(view);
            // The popup is shown and the long press consumed only if the item asks for it;
            // otherwise the reference is dropped and false is returned, leaving the press
            // unconsumed.
            if (((QuickActionable)item).addQuickActionItems(quickAction)) {
                quickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        quickAction = null;
                    }
                });
                quickAction.show();
                return true;
            }
            quickAction = null;
        }
        return false;
    }

    //for testing
    static EnvSetting.Value<Boolean> COLLECT_SECTIONLIST_VIEWS = EnvSetting.getInstance().getValue("collect_sectionlist_views");
    public final WeakHashMap<View,Integer> testItemViews = new WeakHashMap<>();
    private int testItemIndex = 0;


    /**
     * Dismisses and forgets any open popup when the configuration changes; the owner must forward
     * this event for it to happen.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (null != quickAction) {
            quickAction.dismiss();
            quickAction = null;
        }
    }
}
