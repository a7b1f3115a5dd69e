/*
 * Adds a selection set on top of BaseListAdapter. The set is kept apart from the items and
 * compared with equals, so a selection follows item objects rather than positions. Every change
 * notifies the list so rows can show their state through isItemSelected.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseSelectableListAdapter<T> extends BaseListAdapter<T> {
    protected List<T> selectedItems = new ArrayList<T>();

    public BaseSelectableListAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    public void toggleSelection(int position) {
        toggleSelection(getItem(position));
    }

    public void toggleSelection(T item) {
        // An item is either selected once or not at all, so toggling twice removes it again.
        if(selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        selectItem(getItem(position));
    }

    public void selectItem(T item) {
        // An item that is already selected causes no change and no redraw.
        if(selectedItems.contains(item)) {
            return;
        }
        selectedItems.add(item);
        notifyDataSetChanged();
    }

    public Collection<T> getSelectedItems() {
        return selectedItems;
    }

    protected boolean isItemSelected(int position) {
        // With an empty selection this returns false without looking up the position.
        return !selectedItems.isEmpty() && selectedItems.contains(this.getItem(position));
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }
}
