/*
 * Adds nothing to DescriptionCard beyond forwarding the context-and-attributes constructor used
 * for XML inflation.
 */
package com.belvelix.ldplib.card.description;

import android.content.Context;
import android.util.AttributeSet;

public class BuyDescriptionCard extends DescriptionCard {

  public BuyDescriptionCard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
