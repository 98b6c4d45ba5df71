/*
 * Shows a list of listing models as checkable rows in a RecyclerView. Every row reports selection
 * changes to the one listener the adapter was given. The view holder makes a tap anywhere on a row
 * toggle its checkbox. The bind step checks the row at position 0. A nested item decoration
 * divides one pixel spacing value across grid columns.
 */
package com.belvelix.leadform.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.search.views.OnMightAlsoLikeSelectionChangedListener
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.presentation.ui.view.MightAlsoLikeListingView
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

class MightAlsoLikeAdapter(
    private val mMalResults: List<MightAlsoLikeListingModel>,
    private val mContext: Context,
    private val mLayoutId: Int,
    private val mPageName: PageName?,
    private val mUserStore: IUserStore?,
    private val mSettings: ISettings?,
    private val selectionListener: OnMightAlsoLikeSelectionChangedListener
) : RecyclerView.Adapter<MightAlsoLikeAdapter.MightAlsoLikeViewHolder>() {

    override fun getItemCount(): Int {
        return mMalResults.size
    }

    /**
     * The listener is registered before position 0 is checked. No other position is unchecked
     * here, so those rows keep whatever checkbox state the view already has.
     */
    override fun onBindViewHolder(viewHolder: MightAlsoLikeViewHolder, i: Int) {
        // set new model
        viewHolder.view?.setModel(mMalResults[i])

        // register selection changed listener
        viewHolder.view?.setOnSelectionChangedListener(selectionListener)

        // check the first item
        if (i == 0) {
            viewHolder.view?.setListingSelectionCheckboxChecked(true)
        }
    }

    /**
     * Each holder gets a new MightAlsoLikeListingView built from the adapter's context and layout
     * id, not from parent. The view type i is ignored, and the page name is set once at creation,
     * so every row carries the same one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MightAlsoLikeViewHolder {
        val view = MightAlsoLikeListingView(
            mContext,
            mLayoutId,
            mUserStore,
            mSettings
        )
        view.setPageName(mPageName)
        return MightAlsoLikeViewHolder(view)
    }

    class MightAlsoLikeCardSpacingDecoration(
        context: Context,
        cardSpacingResourceId: Int,
        private val mCardsSpanCount: Int,
        private val mIncludeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        // spacing measurement: pixel
        private val mSpacing: Int =
            context.resources.getDimensionPixelSize(cardSpacingResourceId)

        /**
         * Example with spacing 12, span 3 and edges on: columns get left/right of 12/4, 8/8 and
         * 4/12. Each inner gap is then 4+8=12, and each outer edge is 12.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % mCardsSpanCount
            // With edges on, only the first row gets top spacing, and every item gets bottom
            // spacing.
            if (mIncludeEdge) {
                outRect.left =
                    mSpacing - column * mSpacing / mCardsSpanCount
                outRect.right =
                    (column + 1) * mSpacing / mCardsSpanCount
                if (position < mCardsSpanCount) {
                    outRect.top = mSpacing
                }
                outRect.bottom = mSpacing
            } else {
                // Without edges, the same example gives 0/8, 4/4 and 8/0. Inner gaps stay 12 and
                // the outer edges are 0. Top spacing starts from the second row.
                outRect.left =
                    column * mSpacing / mCardsSpanCount
                outRect.right =
                    mSpacing - (column + 1) * mSpacing / mCardsSpanCount
                if (position >= mCardsSpanCount) {
                    outRect.top = mSpacing
                }
            }
        }
    }

    /**
     * A null itemView throws here. A view that is not a MightAlsoLikeListingView leaves view null,
     * so binding and clicks skip it.
     */
    class MightAlsoLikeViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var view: MightAlsoLikeListingView? = null

        init {
            if (itemView is MightAlsoLikeListingView) {
                view = itemView
                view!!.setOnClickListener {
                    view!!.toggleListingSelectionCheckbox()
                }
            }
        }
    }
}
