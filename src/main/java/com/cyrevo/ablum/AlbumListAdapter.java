/*
 * Binds each album entry to one row of the list_album_item layout: a cover image loaded
 * asynchronously, the number of images in the album, and the album name. ArrayViewAdapter inflates
 * rows, looks up the views in the order returned by getViewIds and then calls bindData. bindData's
 * indices 0 to 2 refer to that same order.
 */
package com.cyrevo.ablum;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.entity.AlbumEntity;
import com.cyrevo.utils.CommonUtils2;

import java.util.Collection;

/**
 * 集合视图适配器.
 * 
 */
public class AlbumListAdapter extends ArrayViewAdapter<AlbumEntity> {
    /**
     * A single listener instance is passed with every displayImage call, so all rows share it.
     */
    private CenterCropLoadingListener adapterConfig = new CenterCropLoadingListener();
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Instantiates a new local album adapter.
     * 
     * @param context
     *            the context
     * @param items
     *            the items
     */
    public AlbumListAdapter(Context context, Collection<AlbumEntity> items) {
        super(context, R.layout.list_album_item);
        // Uses the process-wide loader instance rather than creating one per adapter.
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = CommonUtils2.getDefaultImageOptions();
        setItems(items);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyrevo.ablum.ArrayViewAdapter#getViewIds()
     */
    @Override
    protected int[] getViewIds() {
        // The order matters: bindData treats index 0 as the cover, 1 as the count text and 2 as
        // the name text.
        return new int[] { R.id.folder_thumb, R.id.media_files_count, R.id.folder_name };
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.cyrevo.ablum.ArrayViewAdapter#bindData(int, java.lang.Object)
     */
    @Override
    protected void bindData(int position, AlbumEntity item) {
        loadCover(item.getCoverUri(), imageAt(0));
        // Rows are reused, so the cover's tag is reset to this album's name on every bind.
        imageAt(0).setTag(item.getName());
        // Concatenating with an empty string makes the size a string; passing the int straight to
        // setText would be read as a string resource id.
        textAt(1).setText("" + item.getImages().size());
        textAt(2).setText(item.getName());
    }

    /**
     * Load thumb.
     * 
     * @param uriThumb
     *            the uri thumb
     * @param view
     *            the view
     */
    protected void loadCover(String uriThumb, ImageView view) {
        // When there is no loader, the cover is left as whatever the reused row last showed.
        if (imageLoader != null) {
            imageLoader.displayImage(uriThumb, view, displayOptions, adapterConfig);
        }
    }
}
