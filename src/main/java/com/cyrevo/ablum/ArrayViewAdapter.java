package com.cyrevo.ablum;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** 
 * 适配器数组视图.
 * 
 */
public abstract class ArrayViewAdapter<V> extends ViewFinderAdapter {

    /**
     * Shared empty array, so items is never null and getCount returns 0 without a check.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    private Object[] items;

    private final int layoutRes;

    private final int[] viewIds;

    private final LayoutInflater inflater;

    /**
     * Returns the backing array itself; writes to it change the rows without notifying the list.
     */
    public Object[] getItems() {
        return items;
    }

    /**
     * 描述：使用Activity的LayoutInflater构造.
     *
     * @param activity the activity
     * @param layoutRes the layout res
     */
    public ArrayViewAdapter(Activity activity, int layoutRes) {
        this(activity.getLayoutInflater(), layoutRes);
    }

    /**
     * 描述：使用Context的LayoutInflater构造.
     *
     * @param context the context
     * @param layoutRes the layout res
     */
    public ArrayViewAdapter(Context context, int layoutRes) {
        this(LayoutInflater.from(context), layoutRes);
    }

    /**
     * 描述：构造.
     *
     * @param inflater the inflater
     * @param layoutRes the layout res
     */
    public ArrayViewAdapter(LayoutInflater inflater, int layoutRes) {
        this.inflater = inflater;
        this.layoutRes = layoutRes;
        items = EMPTY_ARRAY;

        // Called from the constructor before subclass fields are initialised, so overrides must
        // not depend on instance state. A null result becomes an empty array.
        int[] viewIds = getViewIds();
        if (viewIds == null) {
            viewIds = new int[0];
        }
        this.viewIds = viewIds;
    }

    /**
     * 描述：获得项目列表.
     *
     * @return the item list
     */
    protected List<V> getItemList() {
        // Arrays.asList gives a fixed-size view over items; add or remove throws
        // UnsupportedOperationException.
        return (List<V>)Arrays.asList(items);
    }

    /**
     * 描述：设置项目集合.
     *
     * @param items the items
     */
    public void setItems(Collection<?> items) {
        if (items == null || items.isEmpty()) {
            setItemArray(EMPTY_ARRAY);
        } else {
            // toArray copies, so later changes to the collection are not shown until setItems is
            // called again.
            setItemArray(items.toArray());
        }
    }

    /**
     * 描述：设置项目数组.
     *
     * @param items the items
     */
    public void setItemArray(Object[] items) {
        if (items == null) {
            this.items = EMPTY_ARRAY;
        } else {
            // The array is kept as given, not copied.
            this.items = items;
        }

        notifyDataSetChanged();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    public int getCount() {
        return items.length;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    public V getItem(int position) {
        return (V)items[position];
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position) {
        // Equal items share an id, and a null element throws here.
        return items[position].hashCode();
    }

    /**
     * 描述：绑定视图.
     *
     * @param view the view
     * @return the view
     */
    protected View bindViews(View view) {
        return super.bindViews(view, viewIds);
    }

    /**
     * 描述：绑定项目.
     *
     * @param position the position
     * @param itemView the item view
     * @param item the item
     */
    protected void bindItem(int position, View itemView, V item) {
        // bindHolder must come first so the index accessors used in bindData address this row.
        bindHolder(itemView);
        bindData(position, item);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // Only a freshly inflated row looks up its child views; a recycled row already carries
        // them in its tag.
        if (convertView != null) {
            itemView = convertView;
        } else {
            itemView = inflater.inflate(layoutRes, null);
            bindViews(itemView);
        }

        bindItem(position, itemView, getItem(position));
        return itemView;
    }

    /**
     * 描述：获得View ids.
     *
     * @return the view ids
     */
    protected abstract int[] getViewIds();

    /**
     * 描述：绑定数据.
     *
     * @param position the position
     * @param item the item
     */
    protected abstract void bindData(int position, V item);
}
