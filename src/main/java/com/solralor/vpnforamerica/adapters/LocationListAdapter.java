/*
 * Shows a list of servers as rows with a hostname, a flag and a type label, and passes the tapped
 * server to a selection listener given by the caller. A flag is either a drawable resource id or a
 * value that Glide loads; a "lightning" drawable is used when that load fails. The stored
 * "primium_state" preference is read on every bind and decides each row's label and whether it
 * shows the select button or the premium button. Rows therefore reflect a change to that
 * preference only after they are rebound.
 */
package com.solralor.vpnforamerica.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solralor.vpnforamerica.Preference;
import com.solralor.vpnforamerica.R;
import com.solralor.vpnforamerica.activities.ServerActivity;
import com.solralor.vpnforamerica.models.Server;
import com.solralor.vpnforamerica.utils.Utils;

import java.util.ArrayList;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {
    /**
     * Used by the Glide request and the resource lookup in onBindViewHolder.
     */
    public Context context;

    /**
     * The caller's list is stored as-is, not copied; size and click lookups read it directly, so
     * the caller must notify the adapter after changing it.
     */
    private ArrayList<Server> allServers;
    /**
     * Receives the Server for the tapped row.
     */
    private ServerActivity.onServerSelectedListener onServerSelectedListener;

    private Preference preference;

    public LocationListAdapter(Context context, ArrayList<Server> servers, ServerActivity.onServerSelectedListener onServerSelectedListener) {
        this.context = context;
        // Created once per adapter, but its values are read again on every bind.
        this.preference = new Preference(this.context);
        allServers = servers;
        this.onServerSelectedListener = onServerSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.server_list_free, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Used only while binding; the click handler looks the server up again by its current
        // position.
        final Server server = allServers.get(position);
        viewHolder.serverName.setText(server.getHostname());
        // if Flag is a drawable
        if (server.isFlagDrawable()) {
            viewHolder.flag.setImageResource((int) server.getFlag());
        } else {
            Glide.with(this.context)
                    .load(server.getFlag())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // getIdentifier looks the drawable up by name at runtime and returns 0
                            // if no such resource exists.
                            viewHolder.flag.setImageResource(context.getResources().getIdentifier("drawable/lightning", null, context.getPackageName()));
                            // true keeps Glide from putting its (absent) error drawable over it.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(viewHolder.flag);
        }

        // A premium server gets the "Premium Server" label when the preference is false, or
        // absent, since its default here is false.
        if (server.getIsPremium() && !preference.isBooleenPreference("primium_state", false)) {
            viewHolder.serverType.setVisibility(View.VISIBLE);
            viewHolder.serverType.setText("Premium Server");
            if(preference.isBooleenPreference("primium_state")){
                viewHolder.selectBtn.setVisibility(View.VISIBLE);
                viewHolder.premium_server_btn.setVisibility(View.GONE);
            }else{
                viewHolder.selectBtn.setVisibility(View.GONE);
                viewHolder.premium_server_btn.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.selectBtn.setVisibility(View.VISIBLE);
            viewHolder.premium_server_btn.setVisibility(View.GONE);
            viewHolder.serverType.setVisibility(View.VISIBLE);
            viewHolder.serverType.setText("Free Server");
            if(preference.isBooleenPreference("primium_state", false)) {
                viewHolder.serverType.setText("Superfast Server");
            }
        }

        // The listener is replaced on each bind, so a recycled view never keeps an earlier row's
        // handler.
        viewHolder.itemView.setOnClickListener(v -> {
            Utils.startHapticFeedback(v);
            // The position is read at click time, so a row that moved since binding reports the
            // server now at that position.
            onServerSelectedListener.onServerSelected(allServers.get(viewHolder.getBindingAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return allServers.size();
    }

    /**
     * Field initializers run after super(itemView), so itemView is already set when each
     * findViewById runs, once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView serverName = itemView.findViewById(R.id.region_title);
        TextView serverType = itemView.findViewById(R.id.region_subtitle);
        TextView premium_server_btn = itemView.findViewById(R.id.premium_server_btn);
        RelativeLayout selectBtn = itemView.findViewById(R.id.selectBtn);
        ImageView flag = itemView.findViewById(R.id.country_flag);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
