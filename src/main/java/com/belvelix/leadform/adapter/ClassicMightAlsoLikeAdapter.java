/*
 * Shows a list of RealtyEntity items as RealEstateListingView cards in a RecyclerView. Every card
 * view is built in code from the stored context and layout id, not inflated from the parent. The
 * view holder sends card clicks to the view's own handleCardClick. A separate item decoration
 * spaces the cards as a grid with a set number of columns, with or without outer margins.
 */
package com.belvelix.leadform.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import java.util.List;

@Deprecated
public class ClassicMightAlsoLikeAdapter extends RecyclerView.Adapter<ClassicMightAlsoLikeAdapter.ClassicMightAlsoLikeViewHolder> {
    /**
     * Kept by reference, not copied, so later changes to the caller's list show through
     * getItemCount and binding, but the RecyclerView redraws only after a notify call.
     */
    private final List<RealtyEntity> mRealtyEntityList;
    private final Context mContext;
    private final IPostConnectionRepository mPostConnectionRepository;
    private final IEventRepository mEventRepository;
    private final IUserStore mUserStore;
    private final ISettings mSettings;
    private final IFirebaseSettingsRepository mFirebaseSettingsRepository;
    private final int mLayoutId;
    private final PageName mPageName;

    public ClassicMightAlsoLikeAdapter(final List<RealtyEntity> realtyEntityList,
                                       final Context context,
                                       final int layoutId,
                                       final PageName pageName,
                                       final IPostConnectionRepository postConnectionRepository,
                                       final IEventRepository eventRepository,
                                       final IFirebaseSettingsRepository firebaseSettingsRepository,
                                       final IUserStore userStore,
                                       final ISettings settings) {
        mRealtyEntityList = realtyEntityList;
        mContext = context;
        mLayoutId = layoutId;
        mPageName = pageName;
        mPostConnectionRepository = postConnectionRepository;
        mEventRepository = eventRepository;
        mFirebaseSettingsRepository = firebaseSettingsRepository;
        mUserStore = userStore;
        mSettings = settings;
    }

    @Override
    public int getItemCount() {
        return mRealtyEntityList.size();
    }

    @Override
    public void onBindViewHolder(final ClassicMightAlsoLikeViewHolder holder, final int position) {
        holder.realEstateListingView.setModel(mRealtyEntityList.get(position));
        // Set on every bind because views are recycled, so a reused card can never carry an action
        // state from an earlier item.
        holder.realEstateListingView.setShowCardAction(false);
        // Worked out again on every bind, because a recycled view that was once the card at
        // position 0 may now show any other position.
        holder.realEstateListingView.setIsFirstCard(position == 0);
    }

    @Override
    public ClassicMightAlsoLikeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The parent is not used, and viewType is ignored, so every row is the same kind of card
        // built from mLayoutId. The null arguments are passed as they stand.
        final RealEstateListingView realEstateListingView = new RealEstateListingView(mContext, mLayoutId, null, null, null, null, null, mPostConnectionRepository, false, mEventRepository, null, mUserStore, mSettings);
        realEstateListingView.setPageName(mPageName);
        return new ClassicMightAlsoLikeViewHolder(realEstateListingView);
    }

    public static class ClassicMightAlsoLikeCardSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int mCardsSpanCount;
        private final int mSpacing;
        private final boolean mIncludeEdge;

        public ClassicMightAlsoLikeCardSpacingDecoration(final Context context, final int spacingPixelResourceId, final int cardsSpanCount, final boolean includeEdge) {
            // Turns the dimension resource into whole pixels once, so getItemOffsets does only
            // integer math. cardsSpanCount must not be zero, or every modulo and division below
            // throws ArithmeticException.
            mSpacing = context.getResources().getDimensionPixelSize(spacingPixelResourceId);
            mCardsSpanCount = cardsSpanCount;
            mIncludeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            final int position = parent.getChildAdapterPosition(view);
            // item position
            final int column = position % mCardsSpanCount;
            // item column
            if (mIncludeEdge) {
                // With spacing 16 and 2 columns, column 0 gets left 16 and right 8, and column 1
                // gets left 8 and right 16. Outer edges get the full spacing, and the inner gap is
                // 8+8=16. Integer division truncates the shares.
                outRect.left = mSpacing - column * mSpacing / mCardsSpanCount;
                outRect.right = (column + 1) * mSpacing / mCardsSpanCount;
                // Only the first row, with positions below the span count, gets a top margin. The
                // other rows are spaced by the bottom margin of the row above.
                if (position < mCardsSpanCount) {
                    // top edge
                    outRect.top = mSpacing;
                }
                outRect.bottom = mSpacing;
                // item bottom
            } else {
                // With spacing 16 and 2 columns, column 0 gets left 0 and right 8, and column 1
                // gets left 8 and right 0. Outer edges get nothing, and the inner gap still totals
                // 16.
                outRect.left = column * mSpacing / mCardsSpanCount;
                outRect.right = mSpacing - (column + 1) * mSpacing / mCardsSpanCount;
                // Every row except the first gets top spacing, so no space is added above the
                // first row or below the last.
                if (position >= mCardsSpanCount) {
                    outRect.top = mSpacing;
                    // item top
                }
            }
        }
    }

    public static class ClassicMightAlsoLikeViewHolder extends RecyclerView.ViewHolder {

        RealEstateListingView realEstateListingView;

        public ClassicMightAlsoLikeViewHolder(final View itemView) {
            super(itemView);
            // If itemView is not a RealEstateListingView, the field stays null and no click
            // listener is set, and onBindViewHolder would then fail on it.
            if (itemView instanceof RealEstateListingView) {
                realEstateListingView = (RealEstateListingView) itemView;
                realEstateListingView.setOnClickListener(view -> onCardClicked(view));
            }
        }

        /**
         * Ignores the clicked view and uses the holder's stored field, which is the same object
         * the listener was set on.
         */
        private void onCardClicked(final View view) {
            realEstateListingView.handleCardClick();
        }

    }

}
