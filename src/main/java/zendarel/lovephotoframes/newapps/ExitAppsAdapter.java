/*
 * Shows NewAppsData entries in a RecyclerView using the newapps_item layout and fills in the icon
 * and name. On each bind it also sets the row height so that three rows fill the screen height
 * left after a 150dp reserve.
 */
package zendarel.lovephotoframes.newapps;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zendarel.lovephotoframes.R;

public class ExitAppsAdapter extends RecyclerView.Adapter<ExitAppsAdapter.MyViewHolder> {

    private ArrayList<NewAppsData> appsData;
	private Activity context;
   public ExitAppsAdapter(Activity _context, ArrayList<NewAppsData> appsData) {
	 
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
        final int heightInDp = 150;
        // applyDimension converts dp to pixels using the display density, so 150dp is 300 px at
        // density 2.
        int heightInPixels = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        heightInDp, context.getResources().getDisplayMetrics());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // This reads the default display's pixel size through the Activity's window manager, which
        // is why the adapter holds an Activity rather than a plain Context.
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        // Each item gets a third of the screen height left after reserving 150dp
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // For example, a 1920 px tall screen at density 2 gives (1920 - 300) / 3 = 540 px; integer
        // division drops any remainder.
        p.height = (screenHeight - heightInPixels) / 3;
        // The params are rebuilt and applied on every bind, so recycled rows also get this height.
        holder.itemView.setLayoutParams(p);

        NewAppsData data = appsData.get(position);


        Glide.with(context).load(data.getAppIcon()).into(holder.app_image);
        holder.app_name.setText(data.getAppName());

    }

    @Override
    public int getItemCount() {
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
