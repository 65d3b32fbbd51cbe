/*
 * Shows a list of apps in a RecyclerView, each item with an icon, a name and a link. The three
 * lists are copied when the adapter is built, and each position reads the same index from all of
 * them. Icons load through AdClientNativeAd.displayImage. A tap opens the item's link with
 * ACTION_VIEW through the context passed to the constructor.
 */
package ralnoro.aajkamausamjane.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;

import java.util.ArrayList;

import ralnoro.aajkamausamjane.R;

/**
 * The grid of catalog apps: each item shows the app's icon and name, and a tap opens its link.
 */
public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.ViewHolder> {
    private final Context context;
    private final ArrayList<String> links;
    private final ArrayList<String> icons;
    private final ArrayList<String> names;

    public AppList_Adapter_splash1(Context context, ArrayList<String> links, ArrayList<String> icons, ArrayList<String> names) {
        this.context = context;
        // Copies, so later changes to the caller's lists do not change what is shown.
        this.links = new ArrayList<>(links);
        this.icons = new ArrayList<>(icons);
        this.names = new ArrayList<>(names);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position indexes all three lists. The count comes from names alone, so links and
        // icons need at least as many entries.
        holder.name.setText(names.get(position));
        AdClientNativeAd.displayImage(holder.icon, icons.get(position), null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the link is opened as given, without
                // any check.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Taken from names only; links and icons are not consulted.
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
