/*
 * Shows a listing's price history as a card: sold-history rows in a table, a tax-assessment value
 * change summary, a source line and a link to mortgage rates. updateView hides the whole card when
 * the detail excludes or lacks price history. Otherwise it rebuilds the table from scratch with a
 * header and one PriceHistoryItemEntry per sale, or shows a not-provided message when there are no
 * sales. updateValueChange compares the first and last tax histories that have a positive
 * assessment. The link's listener, set once in initViews, reads the current model at tap time to
 * open a web view of rates.
 */
package com.belvelix.realtor.listingdetail.card.pricehistory;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.domain.property.SoldHistory;
import com.belvelix.javalib.model.domain.property.TaxHistory;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.view.WebViewActivity;
import com.obdato.android.lib.R;

import java.text.DecimalFormat;
import java.util.List;

public class PriceHistoryCard extends AbstractModelCardView<RealtyEntityDetail> {

    TextView valueChangePercentage;

    TextView priceHistorySummary;

    TableLayout priceDataTable;

    TextView priceHistorySourceText;

    TextView priceHistoryMemoText;

    View summaryDetailSeparator;

    View checkMortgageRateLink;

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_property_price_history_section;
    }

    public PriceHistoryCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PriceHistoryCard(Context context) {
        super(context);
    }

    @Override
    protected void clearView() {
        // Clearing hides the whole card rather than emptying its views; updateView makes it
        // visible again.
        this.setVisibility(GONE);
    }

    @Override
    protected void updateView() {
        if (getModel().isPriceHistoryExcluded() || getModel().isPriceHistoryUnavailable()) {
            setVisibility(View.GONE);
        } else {
            this.setVisibility(VISIBLE);

            // Rows are removed before rebuilding so repeated updates do not add a second header
            // and duplicate sales.
            priceDataTable.removeAllViews();

            // A null sold-history list counts as zero sales.
            int numSoldHistories = getModel().getSoldHistory() == null ? 0 :
                    getModel().getSoldHistory().size();
            if (numSoldHistories == 0) {
                this.setVisibility(VISIBLE);
                priceDataTable.setVisibility(GONE);
                // The i tags make Html.fromHtml render the not-provided message in italics in the
                // source line.
                String htmlText = "<i>"
                        + getContext().
                        getResources().
                        getString(R.string.property_price_history_information_not_provided)
                        + "</i>";
                priceHistorySourceText.setText(Html.fromHtml(htmlText));
                priceHistoryMemoText.setVisibility(GONE);
            } else {
                this.setVisibility(VISIBLE);
                priceDataTable.setVisibility(VISIBLE);
                priceHistoryMemoText.setVisibility(VISIBLE);
                // The tax-based summary and percentage are refreshed only in this branch, when at
                // least one sale exists.
                updateValueChange();
                addPriceHistoryHeader();
                addPriceHistoryItems();
                priceHistorySourceText.setText(getResources().getString(R.string.source_public_records));
            }

            numSoldHistories = getModel().getSoldHistory() == null ? 0 :
                    getModel().getSoldHistory().size();
            // Shown with sales, a non-blank zip, a positive price and a positive listing or plan id.
            if (numSoldHistories > 0
                    && Strings.isNotBlank(getModel().getZip())
                    && (
                    getModel().getListingId() > 0
                            || getModel().getPlanId() != null && getModel().getPlanId() > 0)
                    && getModel().getPrice() > 0) {
                checkMortgageRateLink.setVisibility(VISIBLE);
            } else {
                checkMortgageRateLink.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
        // The listener is attached once, after injection, and calls getModel() on each tap, so it
        // uses whichever detail is bound at that moment.
        checkMortgageRateLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //Log an analytics event here
                new AnalyticEventBuilder()
                        .setAction(Action.LDP_TAP_MORTGAGE_RATES)
                        .send();
                final RealtyEntityDetail realtyEntityDetail = getModel();
                long mlsId = realtyEntityDetail.getListingId();
                // The environment's base address is followed directly by the query parameters,
                // with no separator added here.
                StringBuilder strBuilder = new StringBuilder().append(EnvironmentStore.getInstance().getStringForEnvironment(2131558435));
                strBuilder.append("iid=rdc_app_android_ldp");
                strBuilder.append("&property_price=").append(realtyEntityDetail.getPrice());
                strBuilder.append("&zip=").append(realtyEntityDetail.getZip());
                // A positive listing id is sent as mlid, otherwise the plan id; e.g. listing id 0
                // and plan id 42 append "&plan_id=42", matching the link's visibility rule.
                if (mlsId > 0) {
                    strBuilder.append("&mlid=").append(mlsId);
                } else {
                    strBuilder.append("&plan_id=").append(realtyEntityDetail.getPlanId());
                }

                getContext().startActivity(WebViewActivity.createIntent(strBuilder.toString()));
            }
        });
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }

    private void addPriceHistoryHeader() {
        // Added before the rows, so it sits at the top of the table.
        View view = getLayoutInflater().inflate(R.layout.ldp_price_history_items_header, null);
        priceDataTable.addView(view);
    }

    private void addPriceHistoryItems() {
        // evenItem flips on each row and the color is set only when it was true before the flip,
        // so the first row keeps its default and the 2nd, 4th and later even rows get the
        // alternate background.
        boolean evenItem = false;
        for (SoldHistory soldHistory : getModel().getSoldHistory()) {
            PriceHistoryItemEntry priceHistoryItemEntry = new PriceHistoryItemEntry(getContext());
            if (evenItem) {
                evenItem = !evenItem;
                priceHistoryItemEntry.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alternate_item_entry_background));
            } else {
                evenItem = !evenItem;
            }
            priceHistoryItemEntry.setModel(soldHistory);
            priceDataTable.addView(priceHistoryItemEntry);

        }
    }

    private void updateValueChange() {
        TaxHistory closestTaxHistory = getClosestTaxHistoryWithValidAssessment();
        TaxHistory farthestTaxHistory = getFurthestTaxHistoryWithValidAssessment();

        // Needs two distinct entries; with a single qualifying tax history both lookups return the
        // same object and the not-provided text is shown.
        if (closestTaxHistory == null || farthestTaxHistory == null || closestTaxHistory == farthestTaxHistory) {
            priceHistorySummary.setText(R.string.property_price_history_information_not_provided);
            priceHistorySummary.setVisibility(VISIBLE);
            valueChangePercentage.setVisibility(GONE);
            summaryDetailSeparator.setVisibility(GONE);
        } else {
            // Change relative to the far assessment, which the lookups keep positive so the
            // divisor is never zero; the float cast keeps integer totals from truncating, e.g.
            // 200000 then 250000 gives 50000 / 200000 = 0.25.
            float changePerc = (float) (closestTaxHistory.assessment.total - farthestTaxHistory.assessment.total) / farthestTaxHistory.assessment.total;
            priceHistorySummary.setVisibility(VISIBLE);

            // The sign picks an up or down arrow and matching wording, with the far year then the
            // close year passed as format arguments.
            if (changePerc > 0.0f) {
                valueChangePercentage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_change_arrow_up, 0);
                priceHistorySummary.setText(getContext().getString(2131231506, farthestTaxHistory.year, closestTaxHistory.year));
            } else if (changePerc < 0.0f) {
                valueChangePercentage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.price_change_arrow_down, 0);
                priceHistorySummary.setText(getContext().getString(2131231505, farthestTaxHistory.year, closestTaxHistory.year));
            } else {
                // A change of exactly zero shows no arrow.
                valueChangePercentage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // At most one fraction digit, in the default locale's format; 0.25 shows "25%" and
            // -0.03333 shows "-3.3%".
            DecimalFormat numberFormat = new DecimalFormat();
            numberFormat.setMaximumFractionDigits(1);
            valueChangePercentage.setText(numberFormat.format(changePerc * 100) + "%");
            valueChangePercentage.setVisibility(VISIBLE);
            summaryDetailSeparator.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the first entry in list order with a non-null assessment and a positive total, used
     * as the end value of the change.
     */
    private TaxHistory getClosestTaxHistoryWithValidAssessment() {
        //Return null if no tax history or tax assessed value
        List<TaxHistory> taxHistoryList = getModel().getTaxHistory();
        if (taxHistoryList != null) {
            for (TaxHistory taxHistory : taxHistoryList) {
                if (taxHistory.assessment != null && taxHistory.assessment.total > 0) {
                    return taxHistory;
                }
            }
            return null;  //did not find one
        } else {
            return null;
        }
    }

    /**
     * Scans from the end, so it returns the last qualifying entry, which is the same object as the
     * closest one when only one entry qualifies.
     */
    private TaxHistory getFurthestTaxHistoryWithValidAssessment() {
        //Return null if no tax history or tax assessed value
        List<TaxHistory> taxHistoryList = getModel().getTaxHistory();
        if (taxHistoryList != null) {
            for (int i = taxHistoryList.size() - 1; i >= 0; i--) {
                TaxHistory taxHistory = taxHistoryList.get(i);
                if (taxHistory.assessment != null && taxHistory.assessment.total > 0) {
                    return taxHistory;
                }
            }
            return null;  //did not find one
        } else {
            return null;
        }
    }
}
