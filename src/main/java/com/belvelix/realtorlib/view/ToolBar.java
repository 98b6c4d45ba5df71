/*
 * Lays out a row of clickable actions, each preceded by an equal-weight spacer inside one
 * LinearLayout, and maps clicks back to the action through the view's tag. addAction inflates the
 * action's view, tags it, places a spacer before it and records that spacer in actionSpacerMap so
 * removeAction and ItemAction.setHidden can act on it as well. ItemAction holds the enabled,
 * selected and hidden flags and applies them to its view, which it finds through the enclosing
 * toolbar's getActionView. IntentAction starts an activity when clicked.
 */
package com.belvelix.realtorlib.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolBar extends RelativeLayout implements View.OnClickListener {
	/**
	 * Counts actions added through addAction and not yet removed; it is kept by hand because the
	 * container holds two children (spacer and item) per action.
	 */
	private int actionCount = 0;
	private LayoutInflater inflater;
	private LinearLayout itemContainer;
    /** root of the actual view **/
	protected RelativeLayout toolbarView;
    /**
     * Keyed by the action's equals/hashCode, so adding an equal action twice leaves only the newer
     * spacer in the map.
     */
    Map<Action, View> actionSpacerMap = new HashMap<Action, View>();

	public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
		// Inflated with no parent and then added, so the layout's root layout_* attributes are not
		// applied.
		toolbarView = (RelativeLayout)inflater.inflate(R.layout.toolbar, null);
        addView(toolbarView);

        // Every action view and spacer lives in this container, and all adding, removing and
        // lookup go through it.
        itemContainer= (LinearLayout) toolbarView.findViewById(R.id.toolbar_item_container);
	}
	
	/**
	 * One listener is shared by all action views; inflateAction tags each with its Action, so
	 * untagged children such as spacers never trigger anything.
	 */
	public void onClick(View view) {
		Object tag= view.getTag();
		
		if (tag instanceof Action) {		
			Action action= (Action) tag;
			
			action.performAction(view);
		}
	}
	
	public void addActions(List<Action> actions) {
		for (Action action : actions) {
			addAction(action);
		}
	}
	
	public void addAction(Action action) {
        // Children end up as spacer, item, spacer, item; with three actions there are six children
        // and a gap before each item, while the last item sits against the end.
        View item= inflateAction(action, itemContainer);
        View spacer = makeSpacer();

        itemContainer.addView(spacer);
        itemContainer.addView(item);
		actionSpacerMap.put(action, spacer);
		actionCount++;
	}

	public void removeAllActions() {
		itemContainer.removeAllViews();
		actionSpacerMap.clear();
		actionCount = 0;
	}
	
	/**
	 * An action that has no view in the container is ignored, so actionCount only drops for
	 * actions actually shown.
	 */
	public void removeAction(Action action) {
        View actionView= getActionView(action);
        
        if (actionView != null) {
			itemContainer.removeView(actionView);
			
			View spacer = actionSpacerMap.get(action);
			if (spacer != null) itemContainer.removeView(spacer);
			
			actionSpacerMap.remove(action);
			actionCount--;
		}
	}
	
	public int getActionCount() {
        return actionCount;
	}
	
	@SuppressLint("InlinedApi")
	private View makeSpacer() {
		View spacer = new View(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		spacer.setLayoutParams(params);
		return spacer;
	}
	
	/**
	 * Scans the children in order and compares each tag with equals, skipping spacers because they
	 * carry no tag; it returns the first match, or null when the action is not in this toolbar.
	 */
	public View getActionView(Action action) {
		int count = itemContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			View actionView = itemContainer.getChildAt(i);
			
			if (actionView != null) {
				Object tag= actionView.getTag();
				
				if (tag instanceof Action) {
					if (tag.equals(action)) {
						return actionView;
					}
				}
			}
		}
		
		return null;
	}
	
    /**
     * The Action tag is what lets both onClick and getActionView map a view back to its action.
     */
    private View inflateAction(Action action, ViewGroup toolbarCtrl) {
        View item = action.getView(inflater, toolbarCtrl);
        item.setTag(action);
        item.setOnClickListener(this);

        return item;
    }
    
    /**
     * Edit mode paints the toolbar root dark_blue, and leaving it sets the root back to
     * transparent.
     */
    public void setEditMode(boolean editMode) {
    	Resources resources = toolbarView.getResources();
    	toolbarView.setBackgroundColor(editMode ? resources.getColor(R.color.dark_blue)
    			: resources.getColor(android.R.color.transparent));
    }
    
	/**
	 * getView is called once each time the action is added; performAction receives the clicked
	 * view.
	 */
	public interface Action {
		public View getView(LayoutInflater inflater, ViewGroup parent);
		public void performAction(View view);
	    public boolean isSelected();
	    public void setSelected(boolean bSelected);
	    
	    public boolean isEnabled();
	    public void setEnabled(boolean bEnable);
	    
	    public boolean isHidden();
	    public void setHidden(boolean bHidden);
	    
	    public int getId();
	}

	/**
	 * As a non-static inner class, each instance is bound to one ToolBar and finds its view
	 * through that toolbar; the setters change their flag only while the view is present, so
	 * calling them before addAction leaves the state unchanged.
	 */
	public abstract class ItemAction implements Action {
        private int mIconDrawableId;
        /**
         * Zero means no alternate icon, and setIcon then keeps using the main icon.
         */
        private int mAlternateIconDrawableId = 0;
        private int textId;
        private TextView mActionTextView;

        private boolean selected;
        private boolean enabled = true;
        private boolean hidden;
        /**
         * A value of zero or less leaves the inflated view's own id in place.
         */
        private int itemId= 0;
        
        public ItemAction(int iconDrawableId, int textId, int resourceId) {
            mIconDrawableId = iconDrawableId;
            this.textId = textId;
            this.itemId= resourceId;
        }

        public ItemAction(int iconDrawableId, int iconDrawableAlternateId, int textId, int resourceId) {
            mIconDrawableId = iconDrawableId;
            this.textId = textId;
            this.itemId= resourceId;
            mAlternateIconDrawableId = iconDrawableAlternateId;
        }

        @Override
        public View getView(LayoutInflater inflater, ViewGroup list) {
            View view = inflater.inflate(R.layout.toolbar_item, list, false);
            if (itemId > 0) {
                view.setId(itemId);
            }
            // setIcon depends on this stored reference, so it must not run before getView; each
            // later getView replaces the reference.
            mActionTextView= (TextView) view.findViewById(R.id.toolbar_item_text);
            mActionTextView.setText(textId);

            setIcon(false);

            return view;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }
        
        @Override
        public void setSelected(boolean bSelected) {
            if (selected != bSelected) {
                View actionView= getActionView(this);
                
                if (actionView != null) {
                    actionView.setSelected(bSelected);
                    selected= bSelected;
                }
            }
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void setEnabled(boolean bEnable) {
            if (enabled != bEnable) {
                View actionView= getActionView(this);
                if (actionView != null) {
                    actionView.setEnabled(bEnable);

                    View textView = actionView.findViewById(R.id.toolbar_item_text);
                    textView.setEnabled(bEnable);
                    // Disabled text is given alpha 127 against 255 when enabled, so it shows
                    // dimmed.
                    ViewUtil.setAlpha(textView, bEnable ? 255.0F : 127.0F);
                    
                    enabled= bEnable;
                }
            }
        }
        
        @Override
        public boolean isHidden() {
            return hidden;
        }

        @Override
        public void setHidden(boolean bHidden) {
            if (hidden != bHidden) {
                View actionView = getActionView(this);
                
                if (actionView != null) {
                    // GONE is used instead of INVISIBLE, and the spacer is hidden as well, so a
                    // hidden action gives up its share of the width and the remaining items spread
                    // out again.
                    int visibility = bHidden ? View.GONE : View.VISIBLE;
                    actionView.setVisibility(visibility);
                    
                    View spacer = actionSpacerMap.get(this);
                    if (spacer != null) {
                        spacer.setVisibility(visibility);
                    }
                    
                    hidden= bHidden;
                }
            }
        }

        @Override
        public int getId() {
            return itemId;
        }

        public void setIcon(boolean bUseAlternate) {
            // The alternate icon is used only when it is requested and its id is above zero; the
            // icon is drawn above the text as the top compound drawable.
            Drawable actionIconDrawable = mActionTextView.getContext().getResources()
                    .getDrawable(bUseAlternate && mAlternateIconDrawableId > 0 ? mAlternateIconDrawableId : mIconDrawableId);
            mActionTextView.setCompoundDrawablesWithIntrinsicBounds(null, actionIconDrawable, null, null);
        }
	}
	
	public class IntentAction extends ItemAction {
		private Context mContext;
		private Intent mIntent;

		public IntentAction(Context context, Intent intent, int iconDrawableId, int textId, int resourceId) {
            super(iconDrawableId, textId, resourceId);
			mContext = context;
			mIntent = intent;
		}

		@Override
		public void performAction(View view) {
			// When no activity handles the intent, the ActivityNotFoundException is caught and a
			// short toast is shown instead.
			try {
				mContext.startActivity(mIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(mContext, mContext.getText(R.string.toolbar_fail_start_activity), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
