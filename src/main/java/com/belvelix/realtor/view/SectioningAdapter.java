package com.belvelix.realtor.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.Lists;
import com.belvelix.androidlib.util.ViewUtil;

import java.util.List;

/**
 * SectioningAdapter is a decorator that adds section header and footer rows appropriate for the item list
 *
 * @param <T> type of Object in the sectioned list (data model object)
 */
public class SectioningAdapter<T> extends BaseAdapter
{

  /**
   * SectioningStrategy is used to calculate section lines and determine first item in section and last item in section
   */
  public interface SectioningStrategy<T>
  {
    /**
     * Generate the title for the section
     * @return non-null String is the section title, null will avoid a section header
     */
    String getSectionTitle(T currentItem);

    /**
     * Decorates the given section title (appropriate to make all caps or apply emphasizing font style)
     * @param sectionTitle
     * @return CharSequence with section title to emphasize the header
     */
    CharSequence decorateSectionTitle(String sectionTitle);

    /**
     * Determines if given item is the first item in the section
     *
     * @param currentItem
     * @param prevItem
     * @param nextItem
     * @return boolean if the current section is the first item in the section
     */

    boolean isFirstItemInSection(T currentItem, T prevItem, T nextItem);

    /**
     * Determines if given item is the last item in the section
     *
     * @param currentItem
     * @param prevItem
     * @param nextItem
     * @param postNextItem
     * @return boolean if the current section is the last item in the section
     */
    boolean isLastItemInSection(T currentItem, T prevItem, T nextItem, T postNextItem);
  }

  private DataSetObserver selfUpdater = new UpdateSelf();
  private Adapter subAdapter;
  private SectioningStrategy<T> sectioningStrategy;

  List<Row> rows = Lists.newArrayList();

  /**
   * Construct a SectioningAdapter from subAdapter with the given SectioningStrategy
   *
   * @param subAdapter the subAdapter that provides the content
   */
  public SectioningAdapter(Adapter subAdapter, SectioningStrategy<T> sectioningStrategy)
  {
    this.subAdapter = subAdapter;
    this.sectioningStrategy = sectioningStrategy;

    // Changes in the wrapped adapter reach UpdateSelf, which rebuilds the rows and re-notifies
    // this adapter's observers.
    subAdapter.registerDataSetObserver(selfUpdater);

    calculateRows();
  }

  /**
   * Recalculate the rows list, the list of rows that this adapter provides
   */
  private void calculateRows()
  {
    rows.clear();

    T prevItem = null;

    // An empty wrapped adapter yields no rows. Rows come out in the order optional header, data
    // row, optional footer. For example, A1, A2, B1 in sections A and B gives: header A, A1, A2,
    // footer, header B, B1, footer.
    for (int i = 0; i < subAdapter.getCount(); ++i)
    {
      // Unchecked cast: every item of the wrapped adapter must be a T.
      T currentItem = (T) subAdapter.getItem(i);
      T nextItem = null;
      // The strategy must accept null neighbours. prevItem is null for the first item, and
      // nextItem and postNextItem are null near the end.
      if (subAdapter.getCount() > i + 1)
      {
        nextItem = (T) subAdapter.getItem(i + 1);
      }

      T postNextItem = null;
      if (subAdapter.getCount() > i + 2)
      {
            postNextItem = (T) subAdapter.getItem(i + 2);
      }

      if (sectioningStrategy.isFirstItemInSection(currentItem, prevItem, nextItem))
      {
        String sectionTitle = sectioningStrategy.getSectionTitle(currentItem);

        // A first item whose title is null gets no header, but it can still get a footer.
        if (sectionTitle != null)
        {
          rows.add(new SectionHeaderRow(sectioningStrategy.decorateSectionTitle(sectionTitle)));
        }
      }
      rows.add(new DataRow(i));

      if (sectioningStrategy.isLastItemInSection(currentItem, prevItem, nextItem, postNextItem))
      {
        rows.add(new SectionFooterRow());
      }

      prevItem = currentItem;
    }
  }

  public int getCount()
  {
    return rows.size();
  }

  public Object getItem(int i)
  {
    return rows.get(i).getItem();
  }

  /**
   * Every row reports id 0.
   */
  public long getItemId(int i)
  {
    return 0;

  }

  public View getView(int i, View view, ViewGroup viewGroup)
  {
    ViewGroup returned = createOrRecycle(view, viewGroup);

    rows.get(i).populateView(returned, viewGroup);

    return returned;
  }

  @Override
  public void notifyDataSetChanged()
  {
    // Rows are rebuilt before observers are told, so they read the new count.
    calculateRows();

    // Tell people that I am changed too
    super.notifyDataSetChanged();
  }

  @Override
  public void notifyDataSetInvalidated()
  {
    calculateRows();

    // Tell people that I am changed too
    super.notifyDataSetInvalidated();
  }

  /**
   * Header and footer rows are disabled, so they cannot be selected or clicked.
   */
  public boolean areAllItemsEnabled()
  {
    return false;
  }

  @Override
  public boolean isEnabled(int position)
  {
    return rows.get(position).isEnabled();
  }

  /**
   * Empties the rows without notifying observers. The next change in the wrapped adapter rebuilds
   * them.
   */
  public void clear()
  {
    rows.clear();
  }

  private ViewGroup createWrapperView(Context context)
  {
    return (ViewGroup) View.inflate(context, R.layout.section_row_layout, null);
  }

  /**
   * Recycle the view if one is given or create a new one, hiding all of its children
   *
   * @param view      view to recycle
   * @param viewGroup the parent view group to give view a parent and so streamline resource access
   * @return view as a ViewGroup for content
   */
  private ViewGroup createOrRecycle(View view, ViewGroup viewGroup)
  {
    // Any recycled view must be a wrapper inflated from section_row_layout. Child 0 is the title
    // TextView, and child 1, if present, is the wrapped adapter's view.
    ViewGroup returned = (ViewGroup) view;

    if (returned == null)
    {
      returned = createWrapperView(viewGroup.getContext());
    }

    // Every row type shares this wrapper, so all children start hidden and each row shows only
    // what it uses.
    for (int i = 0; i < returned.getChildCount(); i++)
    {
      returned.getChildAt(i).setVisibility(View.GONE);
    }

    return returned;
  }

  private interface Row
  {
    void populateView(ViewGroup convertView, ViewGroup parent);

    boolean isEnabled();

    Object getItem();
  }

  private class DataRow implements Row
  {
    private int subIndex;

    public DataRow(int subIndex)
    {
      this.subIndex = subIndex;
    }

    public void populateView(ViewGroup convertView, ViewGroup parent)
    {
      View viewToRecycle = null;
      TextView textView = (TextView) convertView.getChildAt(0);

      // Resets any fixed height a footer left on the title view. The view stays hidden for data
      // rows.
      textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

      // The old content view is taken out and handed to the wrapped adapter for reuse, then added
      // back as child 1.
      if (convertView.getChildCount() == 2)
      {
        viewToRecycle = convertView.getChildAt(1);
        // It was hidden by createOrRecycle.
        viewToRecycle.setVisibility(View.VISIBLE);
        convertView.removeViewAt(1);
      }

      convertView.addView(subAdapter.getView(subIndex, viewToRecycle, parent));
    }

    public boolean isEnabled()
    {
      return true;
    }

    public Object getItem()
    {
      return subAdapter.getItem(subIndex);
    }
  }

  private class SectionHeaderRow implements Row
  {
    private CharSequence sectionTitle;

    public SectionHeaderRow(CharSequence sectionTitle)
    {
      this.sectionTitle = sectionTitle;
    }

    public void populateView(ViewGroup convertView, ViewGroup parent)
    {
      TextView textView = (TextView) convertView.getChildAt(0);

      textView.setVisibility(View.VISIBLE);
      textView.setText(sectionTitle);
      textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isEnabled()
    {
      return false;
    }

    public Object getItem()
    {
      return null;
    }
  }

  private class SectionFooterRow implements Row
  {
    public SectionFooterRow()
    {
    }

    public void populateView(ViewGroup convertView, ViewGroup parent)
    {
      TextView textView = (TextView) convertView.getChildAt(0);
      textView.setVisibility(View.VISIBLE);

      textView.setText("");
      // The footer is a blank spacer 6 dip tall.
      textView.getLayoutParams().height = ViewUtil.convertDipToPx(textView.getResources(), 6);
    }

    public boolean isEnabled()
    {
      return false;
    }

    public Object getItem()
    {
      return null;
    }
  }

  private class UpdateSelf extends DataSetObserver
  {
    @Override
    public void onChanged()
    {
      notifyDataSetChanged();
    }

    @Override
    public void onInvalidated()
    {
      notifyDataSetInvalidated();
    }
  };
}
