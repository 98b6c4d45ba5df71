/*
 * Pairs a layout resource with section and item IDs and inflates it into a full-width, wrap-height
 * view; instances compare and hash by that view's ID.
 */
package com.belvelix.ldplib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewDef {
    View view;
    RecyclerView.ViewHolder viewHolder;
    int layoutId;
    int sectionId;
    int itemId;

    public ViewDef(int layoutId, int sectionId, int itemId) {
        if(view != null) {
            viewHolder = new ListingDetailCardsViewsAdapter.LdpViewHolder(view);
        }
        this.layoutId = layoutId;
        this.sectionId = sectionId;
        this.itemId = itemId;
    }

    public void inflateView(final LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped, so params are set in the next
        // line.
        view = inflater.inflate(layoutId, null, false);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewDef viewDef = (ViewDef) o;

        // Both instances must have been inflated first, since view is read without a null check.
        return view.getId() == viewDef.view.getId();
    }

    @Override
    public int hashCode() {
        // Matches equals, so two ViewDefs whose views share an ID land in the same hash bucket.
        return view.getId();
    }
}
