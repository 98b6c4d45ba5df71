/*
 * Renders a listing's tax history as an expandable card that holds a table, or an empty-state
 * message when the model reports no tax history. bindDataToViews reapplies visibility from
 * shouldShow on each call and skips rebinding the same model instance. When there is history, it
 * sorts the tax histories so the last entry can supply the subtitle's most recent year and amount.
 * Expand and collapse send analytics events tagged with the model's property status.
 */
package com.belvelix.ldplib.card.history.taxhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.domain.model.TaxHistoryCardModel;
import com.belvelix.ldplib.model.TaxHistory;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.util.Collections;
import java.util.List;

/**
 * Custom view for the TaxHistoryCard. Should be embedded in XML for layouts.
 */
public class TaxHistoryCard extends AbstractModelCardView<TaxHistoryCardModel> {

  private TextView emptyText;
  private TaxHistoryTableView tableView;
  /**
   * Last bound model, compared by reference to skip repeated binding.
   */
  private TaxHistoryCardModel lastModel;

  @Override
  protected TaxHistoryCardModel getMockObject() {
    return null;
  }

  public TaxHistoryCard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Entries with a zero tax amount sort before all nonzero ones, and within each group entries are
   * ordered by tax year. So the last element is the latest year with a nonzero amount, unless
   * every amount is zero.
   */
  private static int compareByDate(TaxHistory o1, TaxHistory o2) {
    if (o1.getTaxAmount() == 0 && o2.getTaxAmount() != 0) {
      return -1;
    } else if (o2.getTaxAmount() == 0 && o1.getTaxAmount() != 0) {
      return 1;
    } else {
      return o1.getTaxYear().compareTo(o2.getTaxYear());
    }
  }

  @Override
  protected void bindDataToViews() {
    final TaxHistoryCardModel model = getModel();

    if (model.shouldShow()) {
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }

    // The same instance is not rebound, although visibility was already reapplied above.
    if (model == lastModel) {
      return;
    }

    lastModel = model;

    final List<TaxHistory> taxHistory = model.getTaxHistories();

    // Empty state: the message is shown, the table is hidden, and the not-available text becomes
    // the subtitle.
    if (!model.hasTaxHistory()) {
      emptyText.setVisibility(VISIBLE);
      String message = getContext().getResources().getString(R.string.tax_history_not_available);
      setSubtitle(message);
      tableView.setVisibility(GONE);
    } else {
      emptyText.setVisibility(GONE);
      tableView.setModel(model.getTableModel());
      tableView.setVisibility(VISIBLE);

      // Sorts in place the list returned by getTaxHistories, after the table model has been set.
      Collections.sort(taxHistory, (one, other) -> {
        return compareByDate(one, other);
      });

      // For example, if the newest year has an amount of 0 and an older year has 500, the 500
      // entry ends up last. Its year and formatted amount fill the subtitle.
      final TaxHistory maxTaxYear = taxHistory.get(taxHistory.size() - 1);
      setSubtitle(getContext().getResources().getString(R.string.tax_history_most_recent,
          maxTaxYear.getTaxYear(),
          ListingFormatters.formatPrice(maxTaxYear.getTaxAmount())));
    }
  }

  @Override
  protected void bindNullDataToViews() {
    setVisibility(GONE);
  }

  @Override
  protected String getKeyName() {
    return "tax_history_card_key";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.card_landing_tax_history;
  }

  /**
   * Reads the bound model's status; both analytics events use it.
   */
  public PropertyStatus getPropertyStatus() {
    return getModel().getPropertyStatus();
  }

  @Override
  protected void initializeViews() {
    setTitle(getContext().getString(com.obdato.android.lib.R.string.tax_history));
    emptyText = findViewById(R.id.landing_property_history_empty_text);
    tableView = findViewById(R.id.tax_history_table);
  }

  @Override
  protected boolean isExpandable() {
    return true;
  }

  @Override
  protected void onCardCollapsed() {
    new AnalyticEventBuilder().setAction(
        Action.TAX_HISTORY_CARD_COLLAPSED)
        .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getPropertyStatus()))
        .setPosition(ClickPosition.TAX_HISTORY.getPosition())
        .setClickAction(
            ClickAction.CARD_CLOSE.getAction())
        .send();
  }

  @Override
  protected void onCardExpanded() {
    new AnalyticEventBuilder().setAction(
        Action.TAX_HISTORY_CARD_EXPANDED)
        .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getPropertyStatus()))
        .setPosition(ClickPosition.TAX_HISTORY.getPosition())
        .setClickAction(
            ClickAction.CARD_OPEN.getAction())
        .send();
  }
}
