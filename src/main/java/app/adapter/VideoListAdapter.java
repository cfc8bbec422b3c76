/*
 * Binds a list of MediaFile videos to RecyclerView rows showing a title, size, duration and
 * thumbnail area. onCreateViewHolder inflates video_list_item, and VideoViewHolder resolves the
 * four child views once per row view. onBindViewHolder then fills those cached views from the
 * MediaFile at that position, formatting size and duration through MediaUtils. The videos list is
 * kept by reference, so getItemCount reflects later changes made to it.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.util.MediaUtils;

import b.c.a.j;
import b.c.a.l;
import b.c.a.s.f_2;

import d.v.y;

import java.util.ArrayList;
import java.util.List;

import movie.tube.hdvideoplayer.R;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MediaFile> videos;
    public Context context;

    public VideoListAdapter(Activity context, int resource, ArrayList<MediaFile> objects) {
        this.videos = objects;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);
        return new VideoViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        MediaFile video = videos.get(position);
        // Only rows whose MediaFile has no thumbnail bitmap get a request built from video.path
        // and handed the holder's thumbnailView. When a bitmap exists, nothing is set on that
        // view.
        if(video.thumbnail == null){
            j<Drawable> request = b.c.a.c_2.c(context).a(video.path);
            l transition = new b.c.a.o.o.d.c_2();
            b.c.a.s.k.a crossFade = new b.c.a.s.k.a(300, false);
            y.a(crossFade, "Argument must not be null");
            transition.b_4 = crossFade;
            request.a(transition);
            request.a(((f_2) new f_2().b(R.drawable.bg_file).a(R.drawable.bg_file)).c()).a(viewHolder.thumbnailView);
	    }
        viewHolder.titleView.setText(video.name);
        // Marking the title selected lets it scroll when the layout gives it marquee ellipsizing.
        viewHolder.titleView.setSelected(true);
        // The size text is the literal prefix plus MediaUtils.formatSize, so a zero or negative
        // size shows the prefix followed by formatSize's fallback text.
        viewHolder.sizeView.setText(" Size: "+MediaUtils.formatSize(video.size));
        viewHolder.durationView.setText(MediaUtils.formatDuration(video.duration));
    }
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;
        public TextView sizeView;
        public TextView durationView;

	    public VideoViewHolder(View itemView, int viewType) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
	        sizeView = itemView.findViewById(R.id.txtSize);
	        durationView = itemView.findViewById(R.id.txtduration);
            thumbnailView = itemView.findViewById(R.id.imgIcon);
        }
    }
}
