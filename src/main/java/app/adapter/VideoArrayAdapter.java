/*
 * Supplies ListView rows for a list of MediaFile videos, each showing a title, size, duration and
 * thumbnail area. getView inflates video_list_item, finds its four views and fills them from the
 * MediaFile at that position, formatting size and duration with MediaUtils. The same list goes to
 * the ArrayAdapter base and is kept in videos, and the count and item lookups read videos
 * directly.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.MediaFile;
import app.util.MediaUtils;

import b.c.a.j;
import b.c.a.l;
import b.c.a.s.f_2;

import d.v.y;

import java.util.ArrayList;
import java.util.List;

import movie.tube.hdvideoplayer.R;

import static app.strings.CompressedStrings.decodeString;

public class VideoArrayAdapter extends ArrayAdapter {
    public List<MediaFile> videos;
    public Context context;

    public VideoArrayAdapter(Activity context, int resource, ArrayList<MediaFile> objects) {
        super(context, resource, objects);
        this.videos = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; the ViewHolder lint
        // suppression above covers this.
        View itemView = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);

        TextView titleView = itemView.findViewById(R.id.txtTitle);
        TextView  sizeView = itemView.findViewById(R.id.txtSize);
        TextView durationView = itemView.findViewById(R.id.txtduration);
        ImageView thumbnailView = itemView.findViewById(R.id.imgIcon);
        MediaFile video = videos.get(position);
        // A request built from video.path is handed thumbnailView only when the item has no
        // thumbnail bitmap. When a bitmap is present, nothing is set on the view here.
        if(video.thumbnail == null){
            j<Drawable> request = b.c.a.c_2.c(context).a(video.path);
            l transition = new b.c.a.o.o.d.c_2();
            b.c.a.s.k.a crossFade = new b.c.a.s.k.a(300, false);
            y.a(crossFade, "Argument must not be null");
            transition.b_4 = crossFade;
            request.a(transition);
            request.a(((f_2) new f_2().b(R.drawable.bg_file).a(R.drawable.bg_file)).c()).a(thumbnailView);
	    }
        titleView.setText(video.name);
        // setSelected(true) is what lets a TextView with marquee ellipsizing scroll text that does
        // not fit.
        titleView.setSelected(true);
        // The size text is a decoded prefix followed by the formatted byte count.
        sizeView.setText(decodeString(267)+MediaUtils.formatSize(video.size));
        durationView.setText(MediaUtils.formatDuration(video.duration));
        return itemView;
    }
}
