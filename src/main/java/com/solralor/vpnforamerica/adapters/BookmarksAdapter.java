package com.solralor.vpnforamerica.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.models.Bookmark;

import java.util.ArrayList;

/**
 * Shows bookmarks with a favicon for each row. updateData must run before the list is laid out,
 * because mBookmarks starts null and getItemCount reads it.
 */
public class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.ViewHolder> {

    private ArrayList<Bookmark> mBookmarks;
    private LayoutInflater mInflater;
    private BookmarksAdapter.ItemClickListener mClickListener;

    // data is supplied later through updateData
    public BookmarksAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public BookmarksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.bookmark_view, parent, false);
        return new BookmarksAdapter.ViewHolder(view);
    }

    // binds the data to the item element
    @Override
    public void onBindViewHolder(BookmarksAdapter.ViewHolder holder, int position) {
        Bookmark activeBookmark = mBookmarks.get(position);

        holder.bookmarkName.setText(activeBookmark.getName());

        // Asks the favicon service for a 64-pixel icon for the bookmark URL. The listener below
        // swaps in a lettered avatar if that load fails, posted because Glide starts no load
        // inside its own callbacks.
        Glide.with(holder.itemView.getContext())
                .load("https://t3.gstatic.com/faviconV2?client=SOCIAL&type=FAVICON&fallback_opts=TYPE,SIZE,URL&url=" + activeBookmark.getUrl() + "&size=64")
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (!activeBookmark.getUrl().isEmpty()) {
                            holder.itemView.post(() -> Glide.with(holder.itemView.getContext())
                                    .load("https://ui-avatars.com/api/?background=random&name=" + activeBookmark.getUrl().replaceFirst("^(http[s]?://www\\.|http[s]?://|www\\.)",""))
                                    .into(holder.bookmarkImage));
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded icon into the view as usual.
                        return false;
                    }
                }).into(holder.bookmarkImage);
    }

    // adapter will detect how many items this RecyclerView will manage
    @Override
    public int getItemCount() {
        return mBookmarks.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bookmarkName;
        ImageView bookmarkImage, bookmarkMenu;

        ViewHolder(View itemView) {
            super(itemView);
            bookmarkName = itemView.findViewById(R.id.bookMarkName);
            bookmarkImage = itemView.findViewById(R.id.bookMarkImage);
            bookmarkMenu = itemView.findViewById(R.id.btnDots);
            // The image and the name both report the row position, while the menu receives the
            // Bookmark itself. A listener must be set through setClickListener before any tap.
            bookmarkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(view, getAdapterPosition());
                }
            });
            bookmarkName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onItemClick(view, getAdapterPosition());
                }
            });
            bookmarkMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it refers to the list as last passed to
                    // updateData.
                    mClickListener.onMenuClick(mBookmarks.get(getAdapterPosition()));
                }
            });
        }


    }

    // convenience method for getting data at click position
    public Bookmark getItem(int position) {
        return mBookmarks.get(position);
    }

    // receives item and menu click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
        void onMenuClick(Bookmark currentBookmark);
    }

    // allows clicks events to be caught
    public void setClickListener(BookmarksAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void updateData(ArrayList<Bookmark> bookmarks) {
        mBookmarks = bookmarks;
        notifyDataSetChanged();
    }
}
