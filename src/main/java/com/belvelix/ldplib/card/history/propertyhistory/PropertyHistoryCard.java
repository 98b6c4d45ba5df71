/*
 * Renders a listing's price history as an expandable card. When there are at least two entries, it
 * shows a trend summary with an icon and a percentage, a graph and a table; otherwise it shows a
 * not-available message. bindDataToViews drives the work: it reapplies visibility from shouldShow
 * and skips work when it gets the same model instance again. Otherwise it calls bindTrend, which
 * sorts the histories by date and compares the first and last price entries. bindTrendText picks
 * the wording and sends it to both the summary text and the card subtitle. Expand and collapse
 * send analytics events tagged with the model's property status.
 */
package com.belvelix.ldplib.card.history.propertyhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.card.history.propertyhistory.graph.PropertyHistoryGraphView;
import com.belvelix.ldplib.domain.model.PropertyHistoryCardModel;
import com.belvelix.ldplib.model.PropertyHistory;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * Custom view for the PropertyHistoryCard. Should be embedded in XML for layouts.
 */
public class PropertyHistoryCard extends AbstractModelCardView<PropertyHistoryCardModel> {
  private PropertyHistoryGraphView graphView;
  private PropertyHistoryTableView tableView;
  private TextView summaryText;
  private ImageView trendIcon;
  /**
   * Shown as one unit when trend data is bound and hidden as one unit in the empty state.
   */
  private Group contentGroup;

  private TextView footerText;
  private TextView percentageText;
  /**
   * Holds the summary text captured at the end of bindTrend, so bindDataToViews can reapply it as
   * the subtitle; starts empty.
   */
  private String subtitle = "";

  /**
   * Last model bound; bindDataToViews compares it by reference to skip rebinding the same
   * instance.
   */
  private PropertyHistoryCardModel lastModel;

  @Override
  protected PropertyHistoryCardModel getMockObject() {
    return null;
  }

  public PropertyHistoryCard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Orders entries by ascending date, so after sorting index 0 is the earliest entry and the last
   * index is the latest.
   */
  private static int compareByDate(PropertyHistory one, PropertyHistory other) {
    return one.getDate().compareTo(other.getDate());
  }

  /**
   * Computes the price change from the first to the last price entry and fills in the summary,
   * icon and percentage. If either end point is null, it falls back to the not-available text.
   */
  private void bindTrend() {
    List<PropertyHistory> propertyHistories = getModel().getPropertyHistories();
    // Sorts the list returned by getPropertyHistories in place, so getPriceHistories receives a
    // date-ordered list.
    Collections.sort(propertyHistories,
        (one, other) -> PropertyHistoryCard.compareByDate(one, other));

    List<PropertyHistory> priceHistories = getModel().getPriceHistories(propertyHistories);
    PropertyHistory firstHistoryInStack = priceHistories.get(0);
    PropertyHistory lastHistoryInStack = priceHistories.get(priceHistories.size() - 1);

    // Both end points are null-checked; a null at either end switches to the not-available summary
    // and hides the percentage and icon.
    if (lastHistoryInStack != null && firstHistoryInStack != null) {
      long startingPrice = firstHistoryInStack.getPrice();
      long endingPrice = lastHistoryInStack.getPrice();
      long deltaPrice = endingPrice - startingPrice;
      // Float division gives the fractional change: going from 200000 to 250000 gives 50000 /
      // 200000 = 0.25. A zero starting price gives infinity or NaN instead of throwing.
      float percentageIncrease = (float) deltaPrice / startingPrice;
      summaryText.setVisibility(VISIBLE);
      bindTrendText(percentageIncrease, lastHistoryInStack, firstHistoryInStack);
      // A positive change shows the up icon, exactly zero shows the flat icon, and anything else
      // (including NaN) shows the down icon.
      trendIcon.setImageDrawable(
          (percentageIncrease > 0) ? getResources().getDrawable(com.obdato.android.lib.R.drawable.ic_trending_up)
              : percentageIncrease == 0 ? getResources().getDrawable(com.obdato.android.lib.R.drawable.ic_trending_flat)
                  : getResources().getDrawable(com.obdato.android.lib.R.drawable.ic_trending_down));
      trendIcon.setVisibility(VISIBLE);
      setPercentageText(percentageIncrease);
    } else {
      summaryText.setText(R.string.property_history_not_available);
      summaryText.setVisibility(VISIBLE);
      percentageText.setVisibility(GONE);
      trendIcon.setVisibility(GONE);
    }

    // Captures whatever summary text ended up on screen, including the not-available message, for
    // bindDataToViews to reapply as the subtitle.
    subtitle = summaryText.getText().toString();
  }

  /**
   * Used when fewer than two entries exist: the not-available message becomes both subtitle and
   * summary, and the table, footer and content group are hidden.
   */
  private void bindEmptyState() {
    String message = getContext().getResources().getString(R.string.property_history_not_available);
    setSubtitle(message);
    summaryText.setText(R.string.property_history_not_available);
    summaryText.setVisibility(VISIBLE);
    tableView.setVisibility(GONE);
    footerText.setVisibility(GONE);
    contentGroup.setVisibility(GONE);
  }

  /**
   * bindTrend passes the latest entry as historyPoint and the earliest as basePoint. The sign of
   * the change picks up, down or flat wording. When both points fall in the same year, a
   * single-year variant with that year is used; otherwise the base year comes first and the latest
   * year second. Each year passed to the strings is getYear() plus 1900.
   */
  private void bindTrendText(float percentageIncrease, PropertyHistory historyPoint,
      PropertyHistory basePoint) {
    String text;
    if (percentageIncrease > 0) {
      if (basePoint.getDate().getYear() == historyPoint.getDate().getYear()) {
        text = getContext().getString(R.string.property_history_up_current_year,
                                      String.valueOf((historyPoint.getDate().getYear()) + 1900));
      } else {
        text = getContext().getString(R.string.property_history_up,
                                      String.valueOf((basePoint.getDate().getYear()) + 1900),
                                      String.valueOf((historyPoint.getDate().getYear()) + 1900));
      }
    } else if (percentageIncrease < 0) {
      if (basePoint.getDate().getYear() == historyPoint.getDate().getYear()) {
        text = getContext().getString(R.string.property_history_down_current_year,
                                      String.valueOf((historyPoint.getDate().getYear()) + 1900));
      } else {
        text = getContext().getString(R.string.property_history_down,
                                      String.valueOf((basePoint.getDate().getYear()) + 1900),
                                      String.valueOf((historyPoint.getDate().getYear()) + 1900));
      }
    } else {
      if (basePoint.getDate().getYear() == historyPoint.getDate().getYear()) {
        text = getContext().getString(R.string.property_history_flat_current_year,
                                      String.valueOf(((historyPoint.getDate().getYear()) + 1900)));
      } else {
        text = getContext().getString(R.string.property_history_flat,
                                      String.valueOf(((basePoint.getDate().getYear()) + 1900)),
                                      String.valueOf((historyPoint.getDate().getYear()) + 1900));
      }
    }
    // The chosen text goes on the summary view and also becomes the card subtitle.
    summaryText.setText(text);
    setSubtitle(text);
  }

  private PropertyStatus getPropertyStatus(){
    return getModel().getPropertyStatus();
  }

  /**
   * Formats the fraction as a percentage with at most one decimal digit, so 0.1234 becomes 12.3%
   * and 0.25 becomes 25%, then shows the view.
   */
  private void setPercentageText(float increase) {
    DecimalFormat format = new DecimalFormat();
    format.setMaximumFractionDigits(1);
    String percentageString = format.format(increase * 100) + "%";
    percentageText.setText(percentageString);
    percentageText.setVisibility(VISIBLE);
  }

  @Override
  protected void bindDataToViews() {
    final PropertyHistoryCardModel model = getModel();

    // Visibility follows shouldShow on every call, before the same-model check, so a repeated
    // model still has its visibility reapplied.
    if (model.shouldShow()) {
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }

    // Reference equality: the same instance is not rebound, so changes made inside a model object
    // that is already bound are not redrawn.
    if (model == lastModel) {
      return;
    }

    lastModel = model;

    // At least two entries are needed to have a start and an end point; otherwise the empty state
    // is shown.
    if (getModel().hasMinimumEntries(2)) {
      bindTrend();
      // Reapplies the subtitle captured at the end of bindTrend.
      setSubtitle(subtitle);
      contentGroup.setVisibility(VISIBLE);
      graphView.setModel(getModel());
      tableView.setModel(getModel().getTableModel());
      tableView.setVisibility(VISIBLE);
      footerText.setVisibility(VISIBLE);
    } else {
      bindEmptyState();
    }

  }

  @Override
  protected void bindNullDataToViews() {
    setVisibility(GONE);
  }

  @Override
  protected String getKeyName() {
    return "price_history_card_key";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.card_landing_property_history;
  }

  @Override
  protected void initializeViews() {
    percentageText = findViewById(R.id.ld_price_description_percentage);
    summaryText = findViewById(R.id.landing_property_history_trend);
    trendIcon = findViewById(R.id.ld_price_trend_icon);
    graphView = findViewById(R.id.landing_property_history_graph);
    contentGroup = findViewById(R.id.landing_property_history_content_group);
    footerText = findViewById(R.id.landing_property_history_footer);
    tableView = findViewById(R.id.landing_property_history_table);
    setTitle(getContext().getString(com.obdato.android.lib.R.string.property_price_history_title));
  }

  @Override
  protected boolean isExpandable() {
    return true;
  }

  @Override
  protected void onCardCollapsed() {
    new AnalyticEventBuilder().setAction(
        Action.PRICE_HISTORY_CARD_COLLAPSED)
        .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getPropertyStatus()))
        .setPosition(ClickPosition.VALUE_HISTORY.getPosition())
        .setClickAction(
            ClickAction.CARD_CLOSE.getAction())
        .send();
  }

  @Override
  protected void onCardExpanded() {
    new AnalyticEventBuilder().setAction(
        Action.PRICE_HISTORY_CARD_EXPANDED)
        .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getPropertyStatus()))
        .setPosition(ClickPosition.VALUE_HISTORY.getPosition())
        .setClickAction(
            ClickAction.CARD_OPEN.getAction())
        .send();
  }
}
