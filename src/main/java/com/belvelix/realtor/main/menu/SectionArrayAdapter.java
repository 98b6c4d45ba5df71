/*
 * Base list adapter whose rows are Item objects. Each Item chooses its layout, fills its views in
 * initView, then sets which views show in initVisibility. getView reuses a recycled row only when
 * the row's tag equals the item's layout id; otherwise it inflates a new one. The adapter also
 * acts as the list's click listener, passing taps to items that implement Clickable. As the
 * swipe-menu callback, it blocks left swipe for a null context, for out-of-range positions and for
 * saved searches with a co-buyer role. IconItem subclasses mark view ids with setVisible during
 * initView, and initVisibility then shows exactly those tagged views.
 */
package com.belvelix.realtor.main.menu;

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
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.androidlib.view.swipemenulistview.SwipeMenuListView;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.type.CollaboratorRoleType;
import com.belvelix.realtor.view.BetterArrayAdapter;
import com.belvelix.realtor.view.QuickAction;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class SectionArrayAdapter extends BetterArrayAdapter<SectionArrayAdapter.Item>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeMenuListView.ISwipeMenuListViewCallback {

    /**
     * Views in the row layout carrying this tag are the ones IconItem.initVisibility toggles
     * between VISIBLE and GONE.
     */
    private static final String DYNAMIC_LIST_ITEM_TAG = "DynamicListItem";

    public final WeakHashMap<View, Integer> testItemViews = new WeakHashMap<>();

    private static final String RELEASE = "release";

    private LayoutInflater layoutInflater;

    private int testItemIndex;

    @Override
    public View getView(int position, Item item, View convertView, ViewGroup parent) {
        int layoutId = item.getLayout();
        // The tag holds the layout id as a string. For example, an item whose layout id is 42
        // reuses a convertView only if its tag is "42"; otherwise it inflates a fresh row and tags
        // it "42".
        if (convertView == null || !convertView.getTag().equals("" + layoutId)) {
            convertView = layoutInflater.inflate(layoutId, parent, false);
            convertView.setTag("" + layoutId);
        }

        // initView must run first, because IconItem subclasses call setVisible inside it and
        // initVisibility reads that set.
        item.initView(convertView);
        item.initVisibility(convertView);
        return convertView;
    }

    /**
     * @param layoutInflater Layout Inflater used to inflate the rows of this adapter
     */
    public SectionArrayAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public boolean isLeftSwipeDisabled(int position, Context context) {
        // Swipe is evaluated only when context is non-null and the position is inside the list.
        // Any other input disables it.
        if (context != null && position >= 0 && position < getCount()) {
            if (getItem(position) instanceof FormSearchCriteriaItem) {
                FormSearchCriteria formSearchCriteria = ((FormSearchCriteriaItem) getItem(position)).getFormSearchCriteria();
                // Swipe is disabled only for searches whose collaborator role is co-buyer
                return !(formSearchCriteria.getCobuyerProperty() == null ||
                        formSearchCriteria.getCobuyerProperty().getRole() == null ||
                        !formSearchCriteria.getCobuyerProperty().getRole().equals(CollaboratorRoleType.cobuyer.name().toUpperCase()));
            }
            // A row in range that is not a saved search always allows left swipe.
            return false;
        }
        return true;
    }

    public interface QuickActionable {

        boolean addQuickActionItems(QuickAction quickActions);

    }

    /**
     * One row of the adapter. getLayout is what getView inflates, so any item that is displayed
     * needs a subclass that returns a real layout resource.
     */
    public abstract static class Item {
        public Item() {
        }

        public abstract Object getTag();

        protected int getLayout() {
            return -1;
        }

        protected abstract String getText();

        protected abstract void initView(View view);

        protected void initVisibility(View view) {
        }
    }

    public interface Clickable {
        void onClick(Item item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Item item = (Item) parent.getItemAtPosition(position);
        // Rows that do not implement Clickable ignore taps.
        if (item instanceof Clickable) {
            ((Clickable) item).onClick(item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed, so the list's normal long-press handling
        // still runs.
        return false;
    }


    /**
     * Row with a title, a number and a right chevron icon; all three are marked visible, and every
     * other tagged view is hidden.
     */
    public abstract static class TitleNumberItem extends IconItem implements Clickable {

        protected abstract String getNumberText();

        @Override
        protected void initView(View view) {
            setVisible(R.id.title, R.id.number, R.id.icon_item_image);

            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(this.getText());

            TextView number = (TextView) view.findViewById(R.id.number);
            number.setText(this.getNumberText());

            ImageView image = (ImageView) view.findViewById(R.id.icon_item_image);
            Drawable iconDrawable = new IconDrawable(view.getContext(), MaterialIcons.md_chevron_right)
                    .colorRes(R.color.mine_shaft).sizeRes(R.dimen.drawable_header_icon_size);
            image.setImageDrawable(iconDrawable);
        }

    }

    public abstract static class EmptyItem extends IconItem {

        @Override
        protected void initView(View view) {
            setVisible(R.id.no_results);

            TextView text = (TextView) view.findViewById(R.id.no_results);
            // The text is followed by two spaces; only the no_results view is marked visible.
            text.setText(this.getText() + "  ");
        }

    }

    public abstract static class IconItem extends Item {
        /**
         * Ids are added but never removed, so for a given item the set of visible views can only
         * grow across repeated binds.
         */
        private Set<Integer> visibleViews = new HashSet<Integer>();

        @Override
        protected int getLayout() {
            return R.layout.arrayadapter_dynamic_listitem;
        }

        protected abstract Drawable getImageResource();

        @Override
        public Object getTag() {
            return null;
        }

        @Override
        protected void initVisibility(View view) {
            // A tagged view stays visible only if its id was passed to setVisible. For example,
            // TitleNumberItem marks title, number and icon_item_image, so every other tagged view
            // in the row becomes GONE.
            for (View v : ViewUtil.getViewsByTag((ViewGroup)view, DYNAMIC_LIST_ITEM_TAG)) {
                v.setVisibility(visibleViews.contains(v.getId()) ? View.VISIBLE : View.GONE);
            }
        }

        protected void setVisible(int... ids) {
            for (int id : ids) {
                visibleViews.add(id);
            }
        }
    }

    /**
     * Header row sharing the IconItem layout but setting visibility directly by id instead of
     * through the tag set.
     */
    public abstract static class SectionHeaderItem extends Item {
        public SectionHeaderItem() {
        }

        @Override
        protected int getLayout() {
            return R.layout.arrayadapter_dynamic_listitem;
        }

        @Override
        public Object getTag() {
            return null;
        }

        @Override
        protected void initView(View view) {
            TextView title = (TextView) view.findViewById(R.id.name);
            title.setText(this.getText());
        }

        @Override
        protected void initVisibility(View view) {
            // INVISIBLE keeps the hidden views' space in the layout, unlike the GONE used by
            // IconItem. Only these five ids are set, so other tagged views in a reused row keep
            // whatever state the previous item left.
            view.findViewById(R.id.name).setVisibility(View.VISIBLE);
            view.findViewById(R.id.contact_image).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.far_corner_also_note).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.location).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.numbers).setVisibility(View.INVISIBLE);
        }

    }
}
