package com.cyrevo.ablum;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 抽象ViewHolder.
 * 
 */
public abstract class ViewFinderAdapter extends BaseAdapter {
    /**
     * One holder is shared by all rows. Accessors without a root act on the row last passed to
     * bindViews or bindHolder; the others read the given root's tag.
     */
    protected final ViewHolder viewHolder = new ViewHolder();

    /**
     * 描述：从view中获取所有的子节点并返回这几个子节点.
     *
     * @param row 如果row包含在listView中，则是ListView Item,否则就是包含这几个view的rootView.
     * @param viewIds 返回的所有view的id集合.
     * @return 返回的rootView
     */
    protected View bindViews(View row, int[] viewIds) {
        // Replaces the row's tag with the array of found views.
        return viewHolder.bindViews(row, viewIds);
    }

    /**
     * 描述：给当前root绑定holder.
     * 
     * @param root the root
     */
    protected void bindHolder(View root) {
        // The root's tag must hold the View[] set by bindViews.
        viewHolder.bindHolder(root);
    }

    /**
     * 描述：获得holder views.
     *
     * @param root the root
     * @return the holder views
     */
    protected View[] getHolderViews(View root) {
        return viewHolder.getHolderViews(root);
    }

    /**
     * 描述：text at.
     *
     * @param index the index
     * @return the text view
     */
    protected TextView textAt(int index) {
        // index is a position in the viewIds array, not a resource id; the view must be a TextView
        // or the cast fails.
        return viewHolder.textAt(index);
    }

    /**
     * 描述：text at.
     *
     * @param root the root
     * @param index the index
     * @return the text view
     */
    protected TextView textAt(View root, int index) {
        return viewHolder.textAt(root, index);
    }

    /**
     * 描述：image at.
     *
     * @param index the index
     * @return the image view
     */
    protected ImageView imageAt(int index) {
        return viewHolder.imageAt(index);
    }

    /**
     * 描述：image at.
     *
     * @param root the root
     * @param index the index
     * @return the image view
     */
    protected ImageView imageAt(View root, int index) {
        return viewHolder.imageAt(root, index);
    }

    /**
     * 描述：view at.
     *
     * @param <V> the value type
     * @param index the index
     * @return the v
     */
    protected <V extends View> V viewAt(int index) {
        // Unchecked cast: a wrong type surfaces as ClassCastException where the result is
        // assigned.
        return (V)viewHolder.viewAt(index);
    }

    /**
     * 描述：view at.
     * 
     * @param <V>
     *            the value type
     * @param root
     *            the root
     * @param index
     *            the index
     * @return the v
     */
    protected <V extends View> V viewAt(View root, int index) {
        return (V)viewHolder.viewAt(root, index);
    }

    /**
     * 描述：添加一个html id text.
     * 
     * @param id
     *            the id
     * @param textHtml
     *            the text html
     * @return the text view
     */
    protected TextView setHtml(int id, CharSequence textHtml) {
        // Despite its name, id is an index into the bound views, as in every id parameter of this
        // class.
        return viewHolder.setHtml(id, textHtml);
    }

    /**
     * 描述：设置图片资源描述当前节点的.
     * 
     * @param id
     *            the id
     * @param resId
     *            the res id
     * @return the current view
     */
    protected ImageView setImageResource(int id, int resId) {
        return viewHolder.setImageResource(id, resId);
    }

    /**
     * 描述：text.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param text
     *            the text
     * @return the text view
     */
    protected TextView setText(View root, int id, CharSequence text) {
        return viewHolder.setText(root, id, text);
    }

    /**
     * 描述：text.
     * 
     * @param id
     *            the id
     * @param resId
     *            the res id
     * @return the text view
     */
    protected TextView setText(int id, int resId) {
        // resId is looked up as a string resource.
        return viewHolder.setText(id, resId);
    }

    /**
     * 描述：text.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param resId
     *            the res id
     * @return the text view
     */
    protected TextView setText(View root, int id, int resId) {
        return viewHolder.setText(root, id, resId);
    }

    /**
     * 描述：number.
     * 
     * @param id
     *            the id
     * @param number
     *            the number
     * @return the text view
     */
    protected TextView setNumber(int id, long number) {
        // Formats with grouping for the default locale, e.g. 12345 becomes "12,345" in an English
        // locale.
        return viewHolder.setNumber(id, number);
    }

    /**
     * 描述：number.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param number
     *            the number
     * @return the text view
     */
    protected TextView setNumber(View root, int id, long number) {
        return viewHolder.setNumber(root, id, number);
    }

    /**
     * 描述：view as.
     * 
     * @param <T>
     *            the generic type
     * @param id
     *            the id
     * @param viewClass
     *            the view class
     * @return the t
     */
    protected <T> T viewAs(int id, Class<T> viewClass) {
        // The cast is unchecked.
        return viewHolder.viewAs(id, viewClass);
    }

    /**
     * 描述：view as.
     * 
     * @param <T>
     *            the generic type
     * @param root
     *            the root
     * @param id
     *            the id
     * @param viewClass
     *            the view class
     * @return the t
     */
    protected <T> T viewAs(View root, int id, Class<T> viewClass) {
        return viewHolder.viewAs(root, id, viewClass);
    }

    /**
     * 描述：设置可见.
     * 
     * @param id
     *            the id
     * @param visible
     *            the visible
     * @return the view
     */
    protected View setVisible(int id, boolean visible) {
        return viewHolder.setVisible(id, visible);
    }

    /**
     * 描述：设置可见.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param visible
     *            the visible
     * @return the view
     */
    protected View setVisible(View root, int id, boolean visible) {
        return viewHolder.setVisible(root, id, visible);
    }

    /**
     * 描述：checked at.
     * 
     * @param id
     *            the id
     * @param checked
     *            the checked
     * @return the compound button
     */
    protected CompoundButton setChecked(int id, boolean checked) {
        // Changing the state runs the box's OnCheckedChangeListener, if one is set.
        return viewHolder.setChecked(id, checked);
    }

    /**
     * 描述：checked at.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param checked
     *            the checked
     * @return the compound button
     */
    protected CompoundButton setChecked(View root, int id, boolean checked) {
        return viewHolder.setChecked(root, id, checked);
    }

    /**
     * 描述：text or hide.
     * 
     * @param id
     *            the id
     * @param text
     *            the text
     * @return the text view
     */
    public TextView setTextOrHide(int id, CharSequence text) {
        // TextUtils.isEmpty treats null and "" alike.
        return viewHolder.setTextOrHide(id, text);
    }

    /**
     * 描述：text or hide.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param text
     *            the text
     * @return the text view
     */
    public TextView setTextOrHide(View root, int id, CharSequence text) {
        return viewHolder.setTextOrHide(root, id, text);
    }

    /**
     * 描述：relative time.
     * 
     * @param id
     *            the id
     * @param ts
     *            the ts
     * @return the text view
     */
    public TextView setRelativeTime(int id, long ts) {
        // This variant parses the relative-time text as HTML.
        return viewHolder.setRelativeTime(id, ts);
    }

    /**
     * 描述：relative time.
     * 
     * @param root
     *            the root
     * @param id
     *            the id
     * @param ts
     *            the ts
     * @return the text view
     */
    public TextView setRelativeTime(View root, int id, long ts) {
        // This variant sets the relative-time text as plain text.
        return viewHolder.setRelativeTime(root, id, ts);
    }
}
