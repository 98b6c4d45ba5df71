/*
 * Renders a list of mixed items, each naming its own layout and filling its own view, and routes
 * taps and long presses to items that opt in. getView reuses a recycled view only when its tag
 * matches the item's layout id, then calls initView before initVisibility. Icon items share one
 * row layout: initView records which child ids to show, and initVisibility shows those and hides
 * the rest of a fixed id list. A long press builds a QuickAction popup, which is kept in a field
 * so that a configuration change can dismiss it.
 */
package com.belvelix.realtor.listing;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.view.BetterArrayAdapter;
import com.belvelix.realtor.view.QuickAction;

import java.util.HashSet;
import java.util.Set;

public class RealEstateArrayAdapter extends BetterArrayAdapter<RealEstateArrayAdapter.Item>
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private LayoutInflater layoutInflater;
    /**
     * The popup currently open, or null. It is cleared on dismiss, so onConfigurationChanged only
     * acts on a live popup.
     */
    private QuickAction quickAction;

    public RealEstateArrayAdapter(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public static abstract class Item {
        protected abstract int getLayout();

        protected abstract String getText();

        protected abstract void initView(View view);

        /**
         * Does nothing by default; only icon items hide unused children.
         */
        void initVisibility(View view) {
        }
    }

    public static abstract class SectionHeaderItem extends Item {
        @Override
        protected void initView(View view) {
            TextView tv = (TextView) view.findViewById(R.id.section_header);
            tv.setText(getText());
        }

        @Override
        protected final int getLayout() {
            return R.layout.real_estate_section_header;
        }
    }

    @Override
    public View getView(Item item, View recycleView, ViewGroup parent) {
        View view;
        // The tag stores the layout id as a string and is set on every inflate. A recycled view
        // built for another layout, such as a header offered for an icon row, is discarded and a
        // new view is inflated.
        if (recycleView == null || !recycleView.getTag().equals("" + item.getLayout())) {
            view = layoutInflater.inflate(item.getLayout(), parent, false);
            view.setTag("" + item.getLayout());
        } else {
            view = recycleView;
        }

        // The order matters: initView fills visibleViews, which initVisibility then reads.
        item.initView(view);
        item.initVisibility(view);

        return view;
    }

    public static abstract class IconItem extends Item {
        /**
         * The image id shown by every icon item. Each subclass declares its own gVisibles, and
         * super.initView adds this image to them.
         */
        private static int[] gVisibles = new int[]{R.id.real_estate_image};

        /**
         * Ids to show for this item instance. The set only grows, so ids recorded on earlier binds
         * stay in it.
         */
        private Set<Integer> visibleViews = new HashSet<Integer>();

        @Override
        protected final int getLayout() {
            return R.layout.real_estate_list_item;
        }

        /**
         * The view argument is unused; the ids are only recorded here and applied later by
         * initVisibility.
         */
        protected void setVisible(final View view, final int[] viewIds) {
            for (int id : viewIds) visibleViews.add(id);
        }

        @Override
        protected void initView(View view) {
            setVisible(view, gVisibles);
            ImageView imageView = (ImageView) view.findViewById(R.id.real_estate_image);
            imageView.setImageResource(getImageResource());
        }

        @Override
        void initVisibility(View view) {
            // Each listed id is set VISIBLE if recorded and GONE otherwise. For example, a
            // TitleNumberItem shows the image, solo_title, solo_number and real_estate_go, and
            // hides real_estate_empty, solo_bold_title and title_and_detail.
            for (int id : gIconItemViewIds) {
                int visibility = visibleViews.contains(id) ? View.VISIBLE : View.GONE;
                view.findViewById(id).setVisibility(visibility);
            }
        }

        protected abstract int getImageResource();
    }

    /**
     * Children of the shared row that are not listed here are never toggled and keep the
     * visibility set in the layout.
     */
    private static final int[] gIconItemViewIds = new int[]{
            R.id.real_estate_image,
            R.id.real_estate_empty,
            R.id.solo_bold_title,
            R.id.solo_title,
            R.id.solo_number,
            R.id.real_estate_go,
            R.id.title_and_detail};

    public static abstract class EmptyItem extends IconItem {
        private static int[] gVisibles = new int[]{R.id.real_estate_empty};

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(view, gVisibles);
            TextView tv = (TextView) view.findViewById(R.id.real_estate_empty);
            tv.setText(getText() + "  ");
        }
    }

    /**
     * Items that can show a popup on long press; a false return means nothing was added and no
     * popup is shown.
     */
    interface QuickActionable {
        boolean addQuickActionItems(QuickAction quickAction);
    }

    /**
     * Items that react to a tap; the list passes the tapped item itself as the argument.
     */
    public interface Clickable {
        public void onClick(Item item);
    }

    public static abstract class TitleSoloBoldItem extends IconItem implements Clickable {
        private static int[] gVisibles = new int[]{R.id.solo_bold_title, R.id.real_estate_go};

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(view, gVisibles);
            TextView tv = (TextView) view.findViewById(R.id.solo_bold_title);
            tv.setText(getText());
        }
    }

    public static abstract class TitleNumberItem extends IconItem implements Clickable {
        private static int[] gVisibles = new int[]{R.id.solo_title, R.id.solo_number, R.id.real_estate_go};

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(view, gVisibles);
            TextView tv = (TextView) view.findViewById(R.id.solo_title);
            tv.setText(getText());
            tv = (TextView) view.findViewById(R.id.solo_number);
            tv.setText(getNumberText());
        }

        protected abstract String getNumberText();
    }

    public static abstract class TitleDetailItem extends IconItem implements Clickable {
        private static int[] gVisibles = new int[]{R.id.title_and_detail, R.id.real_estate_go};

        @Override
        protected void initView(View view) {
            super.initView(view);
            setVisible(view, gVisibles);
            TextView tv = (TextView) view.findViewById(R.id.title);
            tv.setText(getText());
            tv = (TextView) view.findViewById(R.id.detail);
            tv.setText(getDetailText());
        }

        protected abstract String getDetailText();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Headers, placeholders and the sign-in row are not Clickable, so taps on them do nothing.
        Item item = (Item) adapterView.getItemAtPosition(position);
        if (item instanceof Clickable) {
            ((Clickable) item).onClick(item);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Item item = (Item) adapterView.getItemAtPosition(position);
        if (item instanceof QuickActionable) {
            // The field is replaced without dismissing any earlier popup.
            quickAction = new QuickAction(view);
            if (((QuickActionable) item).addQuickActionItems(quickAction)) {
                quickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        quickAction = null;
                    }
                });
                quickAction.show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            } else {
                // Nothing was added, so the popup is dropped unshown and the press is reported as
                // unhandled.
                quickAction = null;
            }
        }
        return false;
    }

    /**
     * An adapter receives no configuration callbacks itself, so the hosting activity must forward
     * them for an open popup to be closed.
     */
    public void onConfigurationChanged(Configuration config) {
        if (quickAction != null) {
            quickAction.dismiss();
            quickAction = null;
        }
    }
}
