/*
 * Full-screen picker that lists MLS boards alphabetically, with a letter header row before each
 * group, and hands the tapped board to a listener. The list must be set through setMlsList or
 * setFindMlsList before the dialog is created, because onCreate flattens the nested lists, sorts
 * them case-insensitively by name, inserts the headers and builds the adapter. Header rows are Mls
 * entries with an empty id; the adapter records their positions in arrayforTitle as it draws them,
 * and the click handler ignores those positions. The adapter also implements SectionIndexer over
 * the first letters of the names.
 */
package com.belvelix.realtorlib.account;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.model.FindMlsBoard;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class PrimaryMlsDialog extends Dialog {
    /**
     * Groups of boards; onCreate flattens them into one sorted list, so the grouping does not
     * affect display order.
     */
    List<List<Mls>> mlsList;
    OnPrimaryMlsPickCompleteListener onPrimaryMlsPickCompleteListener;
    Mls mls;
    ArrayList<Mls> elements;
    /**
     * Positions of header rows, filled by getView as rows are drawn; a position can be added more
     * than once when a row is redrawn.
     */
    ArrayList<Integer> arrayforTitle = new ArrayList<Integer>();
    DialogLifecycleHandler lifecycleHandler=new DialogLifecycleHandler(this);
    private ListView primaryMlsListView;
    int mlsListSize;

    public PrimaryMlsDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
        setContentView(R.layout.primary_mls_dialog);

        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_primary_mls);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);
        elements = new ArrayList<Mls>();
        // Flattens every group into one list before sorting.
        for (List<Mls> mlsListFromList : mlsList) {
            for (Mls mlsFromList : mlsListFromList) {
                elements.add(mlsFromList);
            }
        }
        // Sorted before indexing because getIndexedMls only starts a new header when the first
        // letter differs from the previous item's.
        Collections.sort(elements, new MlsNameComparator());
        elements =getIndexedMls(elements);
        primaryMlsListView =(ListView)findViewById(R.id.mls_list_view);
        primaryMlsListView.setAdapter(new MyIndexerAdapter(getContext(), R.layout.mls_item, elements));
        primaryMlsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3) {
                // section header rows are not selectable
                if (!arrayforTitle.contains(position)) {
                    // The position indexes elements, the same list the adapter shows, so it maps
                    // straight to the tapped board.
                    mls = (Mls) elements.get(position);
                    // The listener must be set before a board is tapped; the dialog closes right
                    // after handing over the pick.
                    onPrimaryMlsPickCompleteListener.returnPrimaryMls(mls);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    // Inserts a header entry (empty id) before each new first letter of the sorted names.
    private static ArrayList<Mls> getIndexedMls(ArrayList<Mls> mlsNames) {
        ArrayList<Mls> indexed = new ArrayList<Mls>();
        // Starts as null so the first item always gets a header, since equalsIgnoreCase(null)
        // returns false. For sorted names Alpha, apex and Bay, the result is A, Alpha, apex, B,
        // Bay.
        String idx2 = null;
        for (int i = 0; i < mlsNames.size(); i++) {
            Mls temp = mlsNames.get(i);
            String idx1 = temp.getName().substring(0, 1).toLowerCase(Locale.US);
            if (!idx1.equalsIgnoreCase(idx2)) {
                // The header row carries the uppercase letter as its name and an empty id, which
                // getView uses to draw it as a header.
                indexed.add(new Mls(idx1.toUpperCase(Locale.US), ""));
                idx2 = idx1;
            }
            indexed.add(temp);
        }
        return indexed;
    }

    public void setOnPrimaryMlsPickCompleteListener(OnPrimaryMlsPickCompleteListener onPrimaryMlsPickCompleteListener) {
        this.onPrimaryMlsPickCompleteListener = onPrimaryMlsPickCompleteListener;
    }

    public List<List<Mls>> getMlsList() {
        return mlsList;
    }

    public void setMlsList(List<List<Mls>> mlsList) {
        this.mlsList = mlsList;
    }

    public void setFindMlsList(List<FindMlsBoard> mlsList) {
        // Wraps the found boards as a single group; a null list gives one empty group, so the
        // dialog shows no rows.
        List<Mls> result = CollectionUtil.newArrayList();
        if (mlsList != null) {
            for (FindMlsBoard findMls : mlsList) {
                result.add(findMls);
            }
        }

        this.mlsList = new ArrayList<List<Mls>>();
        this.mlsList.add(result);
    }

    public interface OnPrimaryMlsPickCompleteListener {
        public void returnPrimaryMls(Mls mls);
    }

    /**
     * Orders boards by name ignoring case, so apex sorts next to Alpha rather than after every
     * uppercase name.
     */
    private class MlsNameComparator implements Comparator<Mls> {

        public MlsNameComparator() {
        }

        public int compare(Mls lhs, Mls rhs) {
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

    class MyIndexerAdapter extends ArrayAdapter<Mls> implements SectionIndexer {
        HashMap<String, Integer> mAlphaIndexer;
        String[] mSections;
        int mLayoutId;
        ArrayList<Mls> myElements;

        public MyIndexerAdapter(Context context, int textViewResourceId, ArrayList<Mls> objects) {
            super(context, textViewResourceId, objects);
            myElements=objects;
            mLayoutId = textViewResourceId;
            mAlphaIndexer = new HashMap<String, Integer>();
            // Reads the outer elements field rather than objects; onCreate passes that same list,
            // so both refer to the same rows.
            int size = elements.size();

            // walking backwards leaves the first position of each letter in the map
            for (int i = size - 1; i >= 0; i--) {
                // Each key is the first character after Strings.titleize; because i counts down
                // and later puts overwrite earlier ones, the lowest position for each key is what
                // remains.
                String element = Strings.titleize(elements.get(i).getName());
                mAlphaIndexer.put(element.substring(0, 1), i);
            }

            Set<String> keys = mAlphaIndexer.keySet();

            Iterator<String> it = keys.iterator();
            ArrayList<String> keyList = new ArrayList<String>();

            while (it.hasNext()) {
                String key = it.next();
                keyList.add(key);
            }

            // Sorted so the section order follows the alphabetical order of the list.
            Collections.sort(keyList);
            mSections = new String[keyList.size()];
            keyList.toArray(mSections);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated only when there is none to recycle; its child views are
            // cached in a ViewHolder tag.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(mLayoutId, null);
                holder = new ViewHolder();
                holder.mlsName = (TextView) convertView
                        .findViewById(R.id.mls_name);
                holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.mls_listview_header_layout);
                holder.headertext = (TextView) convertView.findViewById(R.id.mls_list_view_header);
                holder.mlsNameLayout = (LinearLayout) convertView.findViewById(R.id.mls_name_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            Mls mlsObject = myElements.get(position);
            // An empty id marks a header row: its position is recorded so clicks on it are
            // ignored, and only the header layout is shown.
            if (Strings.isEmptyOrWhiteSpace(mlsObject.getId())) {
                arrayforTitle.add(position);
                holder.mlsNameLayout.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.headertext.setText(mlsObject.getName());
            } else {
                // Both layouts are set in each branch because a recycled view may last have shown
                // a header or a board.
                holder.mlsNameLayout.setVisibility(View.VISIBLE);
                holder.headerLayout.setVisibility(View.GONE);
                holder.mlsName.setText(mlsObject.getName());
            }

            return convertView;
        }

        public int getPositionForSection(int section) {
            // Returns the lowest list position stored for that section's letter.
            return mAlphaIndexer.get(mSections[section]);
        }

        public int getSectionForPosition(int position) {
            // Reports section 0 for every position.
            return 0;
        }

        public Object[] getSections() {
            return mSections;
        }

        private class ViewHolder {

            LinearLayout headerLayout;
            LinearLayout mlsNameLayout;
            TextView mlsName;
            TextView headertext;
        }
    }


}
