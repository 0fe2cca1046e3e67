package com.cyrevo.ablum;

import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * ViewHolder.
 * 
 */
public class ViewHolder {
    /**
     * rootView and childViews describe the current row; they are replaced on every bindViews or
     * bindHolder call.
     */
    public View rootView;
    public View[] childViews;

    /**
     * Static and shared by every holder; NumberFormat is not synchronized, so use it from one
     * thread only.
     */
    public static final NumberFormat numberFormat = NumberFormat.getIntegerInstance();

    public ViewHolder() {
    }

    /**
     * 描述：从view中获取所有的子节点并返回这几个子节点.
     *
     * @param row 如果row包含在listView中，则是ListView Item,否则就是包含这几个view的rootView
     * @param viewIds 返回的所有view的id集合.
     * @return 返回的rootView.
     */
    public View bindViews(View row, int[] viewIds) {
        // views[i] matches viewIds[i]; an id missing from the row leaves a null slot, and later
        // accessors return null for it.
        View[] views = new View[viewIds.length];
        for (int i = 0; i < viewIds.length; i++) {
            views[i] = row.findViewById(viewIds[i]);
        }
        // Storing the array in the tag lets recycled rows skip findViewById; any earlier tag on
        // the row is replaced.
        row.setTag(views);

        rootView = row;
        childViews = views;
        return rootView;
    }

    /**
     * 描述：给当前root绑定holder.
     * 
     * @param root the root
     */
    public void bindHolder(View root) {
        this.rootView = root;
        // Throws ClassCastException if the tag is not a View[], and leaves childViews null if no
        // tag was set.
        this.childViews = getHolderViews(root);
    }

    /**
     * 描述：获得holder views.
     *
     * @param root the root
     * @return the holder views
     */
    public View[] getHolderViews(View root) {
        return (View[])root.getTag();
    }

    /**
     * 描述：text at.
     *
     * @param id the id
     * @return the text view
     */
    public TextView textAt(int id) {
        // id is an index into childViews, not a resource id; an index past viewIds.length throws
        // ArrayIndexOutOfBoundsException.
        return (TextView)childViews[id];
    }

    /**
     * 描述：text at.
     *
     * @param root the root
     * @param id the id
     * @return the text view
     */
    public TextView textAt(View root, int id) {
        return (TextView)getHolderViews(root)[id];
    }

    /**
     * 描述：image at.
     *
     * @param id the id
     * @return the image view
     */
    public ImageView imageAt(int id) {
        return (ImageView)childViews[id];
    }

    /**
     * 描述：image at.
     *
     * @param root the root
     * @param id the id
     * @return the image view
     */
    public ImageView imageAt(View root, int id) {
        return (ImageView)getHolderViews(root)[id];
    }

    /**
     * 描述：view at.
     *
     * @param <V> the value type
     * @param id the id
     * @return the v
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V viewAt(int id) {
        // Unchecked cast; a mismatch only fails where the caller assigns the result.
        return (V)childViews[id];
    }

    /**
     * 描述：view at.
     *
     * @param <V> the value type
     * @param root the root
     * @param id the id
     * @return the v
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V viewAt(View root, int id) {
        return (V)getHolderViews(root)[id];
    }

    /**
     * 描述：添加一个html id text.
     * 
     * @param id the id
     * @param textHtml the text html
     * @return the text view
     */
    public TextView setHtml(int id, CharSequence textHtml) {
        TextView view = textAt(id);
        // A null textHtml throws NullPointerException at toString.
        view.setText(Html.fromHtml(textHtml.toString()));
        return view;
    }

    /**
     * 描述：设置图片资源描述当前节点的.
     * 
     * @param id the id
     * @param resId the res id
     * @return the current view
     */
    public ImageView setImageResource(int id, int resId) {
        ImageView image = imageAt(id);
        image.setImageResource(resId);
        return image;
    }

    /**
     * 描述：text.
     * 
     * @param root the root
     * @param id the id
     * @param text the text
     * @return the text view
     */
    public TextView setText(View root, int id, CharSequence text) {
        TextView view = textAt(root, id);
        view.setText(text);
        return view;
    }

    /**
     * 描述：text.
     * 
     * @param id the id
     * @param resId the res id
     * @return the text view
     */
    public TextView setText(int id, int resId) {
        TextView view = textAt(id);
        // An unknown resId throws Resources.NotFoundException.
        view.setText(resId);
        return view;
    }

    /**
     * 描述：text.
     * 
     * @param root the root
     * @param id the id
     * @param resId the res id
     * @return the text view
     */
    public TextView setText(View root, int id, int resId) {
        TextView view = textAt(root, id);
        view.setText(resId);
        return view;
    }

    /**
     * 描述：number.
     * 
     * @param id the id
     * @param number the number
     * @return the text view
     */
    public TextView setNumber(int id, long number) {
        TextView view = textAt(id);
        // Example: 1234567 becomes "1,234,567" in an English locale.
        view.setText(numberFormat.format(number));
        return view;
    }

    /**
     * 描述：number.
     * 
     * @param root the root
     * @param id the id
     * @param number the number
     * @return the text view
     */
    public TextView setNumber(View root, int id, long number) {
        TextView view = textAt(root, id);
        view.setText(numberFormat.format(number));
        return view;
    }

    /**
     * 描述：view as.
     * 
     * @param <T> the generic type
     * @param id the id
     * @param viewClass the view class
     * @return the t
     */
    @SuppressWarnings("unchecked")
    public <T> T viewAs(int id, Class<T> viewClass) {
        return (T)childViews[id];
    }

    /**
     * 描述：view as.
     * 
     * @param <T> the generic type
     * @param root the root
     * @param id the id
     * @param viewClass the view class
     * @return the t
     */
    @SuppressWarnings("unchecked")
    public <T> T viewAs(View root, int id, Class<T> viewClass) {
        return (T)getHolderViews(root)[id];
    }

    /**
     * 描述：设置可见.
     * 
     * @param id the id
     * @param visible the visible
     * @return the view
     */
    public View setVisible(int id, boolean visible) {
        return ViewUtils.setGone(viewAt(id), !visible);
    }

    /**
     * 描述：设置可见.
     * 
     * @param root the root
     * @param id the id
     * @param visible the visible
     * @return the view
     */
    public View setVisible(View root, int id, boolean visible) {
        return ViewUtils.setGone(viewAt(root, id), !visible);
    }

    /**
     * 描述：checked at.
     * 
     * @param id the id
     * @param checked the checked
     * @return the compound button
     */
    public CompoundButton setChecked(int id, boolean checked) {
        CompoundButton view = (CompoundButton)viewAt(id);
        // Fires the button's OnCheckedChangeListener when the state actually changes.
        view.setChecked(checked);
        return view;
    }

    /**
     * 描述：checked at.
     * 
     * @param root the root
     * @param id the id
     * @param checked the checked
     * @return the compound button
     */
    public CompoundButton setChecked(View root, int id, boolean checked) {
        CompoundButton view = (CompoundButton)viewAt(root, id);
        view.setChecked(checked);
        return view;
    }

    /**
     * 描述：text or hide.
     * 
     * @param id the id
     * @param text the text
     * @return the text view
     */
    public TextView setTextOrHide(int id, CharSequence text) {
        TextView view = textAt(id);
        // The text is set even when empty, so a hidden view holds no stale text.
        view.setText(text);
        ViewUtils.setGone(view, TextUtils.isEmpty(text));
        return view;
    }

    /**
     * 描述：text or hide.
     * 
     * @param root the root
     * @param id the id
     * @param text the text
     * @return the text view
     */
    public TextView setTextOrHide(View root, int id, CharSequence text) {
        TextView view = textAt(root, id);
        view.setText(text);
        ViewUtils.setGone(view, TextUtils.isEmpty(text));
        return view;
    }

    private CharSequence formatRelativeTime(long ts) {
        // ts is milliseconds since the epoch, compared with the current time, e.g. "5 minutes
        // ago".
        return DateUtils.getRelativeTimeSpanString(ts);
    }

    /**
     * 描述：relative time.
     * 
     * @param id the id
     * @param ts the ts
     * @return the text view
     */
    public TextView setRelativeTime(int id, long ts) {
        // Goes through setHtml, so the text is parsed as HTML.
        return setHtml(id, formatRelativeTime(ts));
    }

    /**
     * 描述：relative time.
     * 
     * @param root the root
     * @param id the id
     * @param ts the ts
     * @return the text view
     */
    public TextView setRelativeTime(View root, int id, long ts) {
        // Sets plain text, unlike the index-only variant above.
        return setText(root, id, formatRelativeTime(ts));
    }
}
