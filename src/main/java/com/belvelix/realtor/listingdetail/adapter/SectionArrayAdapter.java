/*
 * Abstract list adapter whose rows are Item objects that choose their own layout and bind
 * themselves. getView reuses a row view only when its tag holds the same layout id, otherwise it
 * inflates a new one, then calls the item's bindView and onBind in that order. IconItem subclasses
 * register the ids of the views they fill, and onBind shows only those ids among views tagged
 * "DynamicListItem", hiding the rest. The adapter also acts as the list's click and long-click
 * listener, forwarding to items that implement Clickable or QuickActionable.
 */
package com.belvelix.realtor.listingdetail.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.BetterArrayAdapter;
import com.belvelix.realtor.view.QuickAction;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class SectionArrayAdapter extends BetterArrayAdapter<SectionArrayAdapter.Item> implements AdapterView.OnItemClickListener,
                                                                                                          AdapterView.OnItemLongClickListener
{
  /**
   * Popup for the current long click; it is cleared when dismissed or when the item declines to
   * prepare it.
   */
  QuickAction quickAction;

  /**
   * Maps each inflated row view to the order in which it was first inflated; the weak keys let
   * discarded views drop out, and the map is filled only when featureEnabled is set.
   */
  public final WeakHashMap<View, Integer> viewPositions = new WeakHashMap<View, Integer>();
  private int nextOrder;

  private LayoutInflater inflater;

  // Feature support
  static boolean featureEnabled = EnvironmentStore.getInstance().getBooleanForEnvironment(2131558410);

  static public interface QuickActionable
  {
    /**
     * Returns true when the popup should be shown; false makes the adapter discard it and leave
     * the long click unconsumed.
     */
    public boolean prepareQuickAction(QuickAction quickAction);
  }

  static public interface Clickable
  {
    public void onClick(Item item);
  }

  static abstract public class Item
  {
    protected abstract int getLayoutId();

    protected abstract String getTitle();


    protected abstract void bindView(View view);

    /**
     * Runs after bindView for every row; the default does nothing.
     */
    protected void onBind(View view)
    {

    }
  }

  static abstract public class SectionHeaderItem
    extends Item
  {
    @Override
    protected void bindView(View view)
    {
      final TextView title_tv = (TextView) view.findViewById(2131690380);
      title_tv.setText(getTitle());
    }

    @Override
    protected int getLayoutId()
    {
      return 2130968802;
    }
  }

  static abstract public class IconItem extends Item
  {
    @Override
    final protected int getLayoutId()
    {
      return 2130968799;
    }

    abstract protected Drawable getIcon();

    /**
     * Ids added here accumulate across binds and are never removed, so an item bound several times
     * keeps every id it has registered.
     */
    private Set<Integer> visibleIds = new HashSet<>();

    protected void addVisibleIds(int... ids)
    {
      for (int id : ids)
      {
        visibleIds.add(id);
      }
    }

    @Override
    protected void bindView(View view)
    {
      final ImageView icon = (ImageView) view.findViewById(2131690353);

      // The icon id is registered on each bind, so every icon row keeps its icon visible.
      addVisibleIds(2131690353);
      icon.setImageDrawable(getIcon());
    }

    @Override
    protected void onBind(View convertView)
    {
      // change visibility of views only marked with the "DynamicListItem" tag
      for (View view : ViewUtil.getViewsByTag((ViewGroup) convertView, "DynamicListItem"))
      {
        // A tagged view whose id was never registered is hidden, e.g. an EmptyItem registers only
        // its icon and title, so any other tagged view in the shared layout is hidden.
        view.setVisibility(visibleIds.contains(view.getId()) ? View.VISIBLE : View.GONE);
      }
    }
  }

  static abstract public class EmptyItem extends IconItem
  {
    @Override
    protected void bindView(View view)
    {
      super.bindView(view);

      addVisibleIds(new int[]{2131690354});
      final TextView title_tv = (TextView) view.findViewById(2131690354);
      title_tv.setText(getTitle() + "  ");
    }
  }

  static abstract public class TitleNumberItem extends IconItem
    implements Clickable
  {
    @Override
    protected void bindView(View view)
    {
      super.bindView(view);

      addVisibleIds(2131690358, 2131690357, 2131690355);

      final TextView label_tv = (TextView) view.findViewById(2131690358);
      final TextView number_tv = (TextView) view.findViewById(2131690357);
      final ImageView right_arrow = (ImageView) view.findViewById(2131690355);
      label_tv.setText(getTitle());
      number_tv.setText(getSubtitle());

      // The chevron for the arrow is built in code on each bind.
      Drawable d = new IconDrawable(view.getContext(), MaterialIcons.md_chevron_right)
        .e(2131624230)
        .a(2131296540);
      right_arrow.setImageDrawable(d);
    }

    abstract protected String getSubtitle();
  }


  public SectionArrayAdapter(LayoutInflater inflater)
  {
    this.inflater = inflater;
  }

  @Override
  public View getView(int position, Item item, View v, ViewGroup container)
  {
    // Check if an existing view is being reused, otherwise inflate the view
    if (v == null || !v.getTag().equals("" + item.getLayoutId()))
    {
      v = inflater.inflate(item.getLayoutId(), container, false);
      v.setTag("" + item.getLayoutId());

      // viewPositions keeps the order in which the layouts were inflated
      if (featureEnabled && !viewPositions.containsKey(v))
      {
        // nextOrder only grows, so the first three views inflated map to 0, 1 and 2.
        viewPositions.put(v, nextOrder++);
      }
    }

    // bindView fills the views and registers ids before onBind applies visibility from them;
    // reversing the order would hide views registered during this bind.
    item.bindView(v);
    item.onBind(v);

    return v;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Item item = (Item) parent.getItemAtPosition(position);
    if (item instanceof Clickable)
    {
      ((Clickable) item).onClick(item);
    }
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    Item item = (Item) parent.getItemAtPosition(position);
    if (item instanceof QuickActionable)
    {
      // A new QuickAction anchored to the pressed row replaces any earlier reference.
      quickAction = new QuickAction(view);
      if (((QuickActionable) item).prepareQuickAction(quickAction))
      {
        quickAction.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
          @Override
          public void onDismiss()
          {
            quickAction = null;
          }
        });

        quickAction.show();
        // Returning true consumes the long click, so the list does not also report a regular
        // click.
        return true;
      } else
      {
        quickAction = null;
      }
    }

    return false;
  }
}
