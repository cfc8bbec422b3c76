/*
 * Shows one RecyclerView row per MediaFolder, with the folder name and a count built from
 * fileCount and unitLabel. onCreateViewHolder inflates folder_list_item, and FolderViewHolder
 * looks up its two text views once per row. onBindViewHolder then fills those views for the folder
 * at that position. The folders list is kept by reference, so getItemCount follows later changes
 * the caller makes to it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.model.MediaFolder;

import java.util.ArrayList;
import java.util.List;

import movie.tube.hdvideoplayer.R;

public class FolderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MediaFolder> folders;
    public Activity context;
    public String unitLabel;

    public FolderListAdapter(Activity context, int resource,
                             ArrayList<MediaFolder> folders, String unitLabel, ArrayList<ArrayList<MediaFile>> objects) {
        this.unitLabel = unitLabel;
        this.context = context;
        this.folders = folders;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        MediaFolder folder = folders.get(position);
        // Builds the unit suffix with a leading space and adds a plural s only for counts above 1,
        // so counts of 0 and 1 both stay singular.
        String fileLabel = ' ' + unitLabel;
        if (folder.fileCount > 1) {
            fileLabel += 's';
        }
        viewHolder.nameView.setText(folder.name);
        viewHolder.countView.setText(folder.fileCount + fileLabel);
        // These two replaces remove the unit word again when the unit is video. For fileCount 3
        // and unitLabel video, "3 videos" becomes "3". The plural form is stripped first so the
        // singular pass cannot leave a stray s behind.
        viewHolder.countView.setText(viewHolder.countView.getText().toString().replace(" videos", ""));
        viewHolder.countView.setText(viewHolder.countView.getText().toString().replace(" video", ""));
    }


    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.folder_list_item, parent, false);
        return new FolderViewHolder(view);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.folder_name);
            countView = itemView.findViewById(R.id.icon);
        }
    }
}
