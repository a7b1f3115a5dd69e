/*
 * Generic base for ListView-style adapters that holds a list of items and an inflater. It calls
 * notifyDataSetChanged after every change so attached views redraw. Subclasses supply getView, and
 * item ids are simply positions.
 */
package com.tormevex.maidassist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {  //Base Adapter class
    protected Context context;
    protected List<T> objectsList;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> objectsList) {
        this.context = context;
        this.objectsList = objectsList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public T getItem(int position) {
        return objectsList.get(position);
    }

    public void updateList(List<T> objectsList) {
        // Replaces the reference rather than copying, so later add and remove calls change the
        // caller's list.
        this.objectsList = objectsList;
        notifyDataSetChanged();
    }

    public void add(T object) {
        objectsList.add(object);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // Inserts the whole batch at the front: with [c] and a batch [a, b], the list becomes [a,
        // b, c].
        objectsList.addAll(0, list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return objectsList;
    }

    public void remove(T object) {
        objectsList.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Because ids equal positions, they shift whenever items are inserted earlier in the list.
        return position;
    }
}
