/*
 * Shows a list of NewAppsData entries in a RecyclerView. Each row is inflated from newapps_item,
 * and on bind it gets the entry's icon, loaded by Glide, and its name.
 */
package zendarel.lovephotoframes.newapps;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zendarel.lovephotoframes.R;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.MyViewHolder> {

    /**
     * The list is stored by reference, so the list passed in is the one that getItemCount and
     * onBindViewHolder read.
     */
    private ArrayList<NewAppsData> appsData;
	private Activity context;
   public AppsAdapter(Activity _context, ArrayList<NewAppsData> appsData) {
	 
 context=_context;
        this.appsData = appsData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newapps_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        NewAppsData data = appsData.get(position);


        // Glide.with the Activity ties this asynchronous image load to that Activity's lifecycle.
        Glide.with(context).load(data.getAppIcon()).into(holder.app_image);
        holder.app_name.setText(data.getAppName());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return appsData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView app_image;
        TextView app_name;
        LinearLayout total_item;

        MyViewHolder(View view) {
            super(view);

            app_image = view.findViewById(R.id.app_image);
            app_name = view.findViewById(R.id.app_name);
            total_item = itemView.findViewById(R.id.total_item);

        }
    }
}
