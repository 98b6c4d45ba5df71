/*
 * Shows a listing's status as one line of text with a tinted house icon on its left.
 * onListingUpdate takes the first status that matches in a fixed order (sold, pending, new plan,
 * rental, foreclosure, otherwise for sale) and builds the text from string resources. For the
 * rental and for-sale labels, formatPropertyType turns the raw property type key into readable
 * words.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Strings;

public class PropertyStatusView extends TextView
{
  public PropertyStatusView(Context context)
  {
    super(context);
  }

  public PropertyStatusView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public PropertyStatusView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public void onListingUpdate(AbstractListing listing)
  {
    String title;
    Resources res = getContext().getResources();
    // mutate gives this view its own drawable state, so the color filter below does not tint other
    // users of the same icon resource.
    Drawable statusIcon = res.getDrawable(R.drawable.ic_house_white).mutate();

    // Order decides ties: a listing that is both sold and a rental shows as sold, and only the
    // rental, foreclosure and for-sale branches add the "new" prefix.
    if (listing.isSold())
    {
      title = res.getString(R.string.sold_on, Dates.asMonthDayYearString(listing.getSoldDate()));
      statusIcon.setColorFilter(res.getColor(R.color.property_statuas_icon_filter_color_sold), PorterDuff.Mode.MULTIPLY);
    }
    else if (listing.isPending())
    {
      title = res.getString(R.string.pending);
      statusIcon.setColorFilter(res.getColor(R.color.property_statuas_icon_filter_color_pending), PorterDuff.Mode.MULTIPLY);
    }
    else if (listing.isNewPlan())
    {
      title = res.getString(R.string.new_home_plan);
      statusIcon.setColorFilter(res.getColor(R.color.property_statuas_icon_filter_color_forsale), PorterDuff.Mode.MULTIPLY);
    }
    else if (listing.isRental())
    {
      String propertyType = listing.getRawPropertyType();

      // A type of "other", in any case, uses plain for-rent text instead of being put into the
      // for-rent template.
      if ("other".equalsIgnoreCase(propertyType))
      {
        title = res.getString(R.string.text_for_rent);
      }
      else
      {
        title = res.getString(R.string._forrent, formatPropertyType(propertyType));
      }

      if (listing.isNewListing())
      {
        title = res.getString(R.string.new_, title);
      }

      statusIcon.setColorFilter(res.getColor(R.color.property_statuas_icon_filter_color_forsale), PorterDuff.Mode.MULTIPLY);
    }
    else if (listing.isForeclosure())
    {
      title = res.getString(R.string.foreclosure_bank_owned);

      if (listing.isNewListing())
      {
        title = res.getString(R.string.new_, title);
      }

      statusIcon.setColorFilter(res.getColor(R.color.property_statuas_icon_filter_color_forsale), PorterDuff.Mode.MULTIPLY);
    }
    else
    {
      title = res.getString(R.string._forsale, formatPropertyType(listing.getRawPropertyType()));

      if (listing.isNewListing())
      {
        title = res.getString(R.string.new_, title);
      }

      statusIcon.setColorFilter(res.getColor(R.color.property_statuas_icon_filter_color_forsale), PorterDuff.Mode.MULTIPLY);
    }

    setText(title);
    setCompoundDrawablesWithIntrinsicBounds(statusIcon, null, null, null);
  }

  private String formatPropertyType(String propertyType)
  {
    String ret;

    // Empty or whitespace-only input gives an empty string, which the rental and for-sale
    // templates then receive as the type.
    if (Strings.isEmptyOrWhiteSpace(propertyType))
    {
      ret = "";
    }
    else
    {
      // make the property status read better
      // condo_townhome -> Condo Townhome
      // single_family -> Home
      ret = propertyType.replace("_", " ");

      // Three types get fixed wording regardless of case, e.g. "MULTI_FAMILY" becomes "Multiple
      // Family Home" and "mobile" becomes "Mobile Home".
      if(ret.equalsIgnoreCase("single family"))
      {
        ret = "Home";
      }
      else if(ret.equalsIgnoreCase("multi family"))
      {
        ret = "Multiple Family Home";
      }
      else if(ret.equalsIgnoreCase("mobile"))
      {
        ret = "Mobile Home";
      }
      else
      {
        // Only the first letter of each word is raised and the rest is kept, so "CONDO_TOWNHOME"
        // stays "CONDO TOWNHOME" and "land" gives "Land". Every word must be non-empty: a leading
        // or doubled underscore leaves an empty word and charAt(0) throws
        // StringIndexOutOfBoundsException, while trailing ones are dropped by split.
        String[] words = ret.split( " " );
        StringBuilder sb = new StringBuilder();
        for( int i = 0 ; i < words.length ; i++ )
        {
          sb.append( Character.toUpperCase(words[i].charAt( 0 )) ).append( words[i].substring( 1 ) );
          if ( i < words.length - 1 )
          {
            sb.append( ' ' );
          }
        }

        ret = sb.toString();
      }
    }

    return ret;
  }
}
