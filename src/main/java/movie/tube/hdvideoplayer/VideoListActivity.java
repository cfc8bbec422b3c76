/*
 * Shows the videos of one folder, received through the launching intent, as a vertical list, and
 * offers per-video actions. A tap starts VideoViewActivity with the tapped position and the whole
 * list under request code 100, and onActivityResult acts on that code. A long press builds a
 * bottom-sheet menu with a VideoItemMenuListener for the pressed view and position. The delete and
 * rename helpers change the shared videos list in place, save the layout manager's position into
 * scrollPosition and then refresh the adapter, so list positions stay in step with the adapter.
 * The toolbar title comes from toolbarTitle, which onCreate sets and onResume applies again.
 */
package movie.tube.hdvideoplayer;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.TitleComparator;
import app.player.VideoItemMenuListener;
import app.adapter.VideoListAdapter;
import app.dialog.FilePropertiesDialog;
import app.model.MediaFile;
import app.model.MediaFileDetails;
import app.touch.RecyclerTouchListener;
import app.util.MediaUtils;

import b.d.a.g_2;

import d.b.k.l;

import app.strings.CompressedStrings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoListActivity extends l {
    public Toolbar toolbar;
    /**
     * Shown by onCreate before the list arrives; the first video's folder name replaces it later and
     * appears from onResume on.
     */
    public String toolbarTitle = CompressedStrings.decodeString(195);
    /**
     * Holds the value read from the layout manager just before a delete or a successful rename
     * changes the list; onCreate scrolls to it only when it lies inside the list.
     */
    public int scrollPosition = 0;
    /**
     * Replaced in onCreate by the list from the intent extra; positions passed to the click
     * handlers and helpers index straight into it.
     */
    public ArrayList<MediaFile> videos = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Counts item taps and drops back to 0 once it reaches 7.
     */
    public int clickCount = 0;
    public VideoListAdapter adapter;
    /**
     * File path of the video being shared, used both as the media-table selection argument and as
     * the fallback stream Uri.
     */
    public String currentVideoUri;
    public LinearLayoutManager layoutManager;
    public ProgressBar shareProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        shareProgress = findViewById(R.id.share_progress);

        shareProgress.setVisibility(View.GONE);


        setupToolbar();
        this.toolbar.setTitle(this.toolbarTitle);

        // The extra is expected to be a non-null list of MediaFile, since the size check right
        // after reads it without a null check.
        this.videos = (ArrayList) getIntent().getSerializableExtra(CompressedStrings.decodeString(196));
        this.recyclerView = findViewById(R.id.PhoneVideoList);
        // With an empty list no adapter or layout manager is set, the title keeps its default and
        // RESULT_OK is recorded for the caller.
        if (this.videos.size() <= 0) {
            setResult(RESULT_OK);
        } else {
            this.toolbarTitle = this.videos.get(0).folderName;
            this.adapter = new VideoListAdapter(this, R.layout.video_list_item, this.videos);
            this.layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(this.layoutManager);
            // A scroll is needed only strictly between 0 and the list size; 0 is already the top,
            // and size or more has no item.
            // Restore the remembered list position
            if (this.scrollPosition > 0 && this.scrollPosition < this.videos.size()) {
                this.recyclerView.getLayoutManager().j(this.scrollPosition);
            }
            Collections.sort(this.videos, new TitleComparator(this));
        }
        this.recyclerView.a(new RecyclerTouchListener(this, this.recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // Bottom sheet with the actions for the pressed video
                g_2.d_2 menu = new g_2.d_2(VideoListActivity.this);
                menu.a(videos.get(position).name);
                menu.a(R.menu.bottom_menu_videolistactivity);
                menu.a(new VideoItemMenuListener(VideoListActivity.this, view, position));
                menu.a();
            }

            @Override
            public void onItemClick(View view, int position) {
                clickCount++;
                Intent intent = new Intent(VideoListActivity.this, VideoViewActivity.class);
                // The player gets both the tapped index and the full list so it can index into it;
                // request code 100 is the one onActivityResult checks.
                intent.putExtra(CompressedStrings.decodeString(185), position);
                intent.putExtra(CompressedStrings.decodeString(186), VideoListActivity.this.videos);
                VideoListActivity.this.startActivityForResult(intent, 100);


                if(clickCount>=7){
                clickCount=0;

                }
            }
        }));
    }

    /**
     * Returns the dialog without showing it. Confirming deletes the media-table rows matched by
     * the stored selection with file.path as its only argument, and only when at least one row was
     * deleted is the entry at position removed from videos, the adapter refreshed and a toast with
     * the name shown. position must still be the entry's index in videos when the user confirms.
     * Either button dismisses the dialog.
     */
    public final AlertDialog createDeleteDialog(final MediaFile file, final int position) {
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(CompressedStrings.decodeString(207));
        builder.setMessage(CompressedStrings.decodeString(208) + file.name);
        builder.setPositiveButton(CompressedStrings.decodeString(209), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remember the list position before the data changes
                scrollPosition = layoutManager.P();
                // delete returns the number of rows removed; 0 leaves videos and the adapter
                // unchanged and shows no toast.
                if (VideoListActivity.this.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, CompressedStrings.decodeString(187), new String[]{file.path}) > 0) {
                    VideoListActivity.this.videos.remove(position);
                    // Notify the adapter's observers that the data changed
                    VideoListActivity.this.adapter.a_4.a();
                    Toast.makeText(VideoListActivity.this, CompressedStrings.decodeString(188) + file.name, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(CompressedStrings.decodeString(210), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Reads width and height from the file with MediaMetadataRetriever, fills a MediaFileDetails
     * with name, path and the formatted duration and size, and passes it to a new
     * FilePropertiesDialog. The retriever is released in finally even when reading fails, and any
     * Throwable, checked or not, leaves through sneakyThrow unchanged.
     */
    public void showVideoInfo(MediaFile file) {
        try {

                MediaFileDetails details = new MediaFileDetails();
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            try {
                metaRetriever.setDataSource(file.path);
                // The resolution reads width, separator, height.
                String height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // If either key is missing, extractMetadata gives null and string concatenation
                // writes "null" in its place.
                details.resolution = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + CompressedStrings.decodeString(204) + height;
            } finally {
                metaRetriever.release();
            }
            details.name = file.name;
            details.location = file.path;
            details.duration = MediaUtils.formatDuration(file.duration);
            details.size = MediaUtils.formatSize(file.size);
            new FilePropertiesDialog(this, details);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens a dialog prefilled with the base name and renames the file on disk when confirmed.
     * index must be the entry's position in videos; on success that entry's name and path are
     * rewritten and the adapter refreshed.
     */
    public final void showRenameDialog(final MediaFile item, final int index) {
        final EditText edittext = new EditText(this);
        String name = item.name;
        // The base name without the last extension, e.g. "clip.v1.mp4" gives "clip.v1". The name
        // must contain a '.'.
        final String str = name.substring(0, name.lastIndexOf('.'));
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(CompressedStrings.decodeString(124));
        edittext.setText(str);
        alert.setView(edittext);
        alert.setPositiveButton(CompressedStrings.decodeString(125), null);
        alert.setNegativeButton(CompressedStrings.decodeString(126), null);
        final AlertDialog dialog = alert.create();
        // Puts the cursor after the prefilled name.
        edittext.setSelection(edittext.getText().length());
        // getButton only returns the positive button once the dialog is shown, so show must come
        // before the listener is replaced.
        dialog.show();
        // Own click handler so the dialog stays open on invalid input
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean wantToCloseDialog = false;
                String newName = edittext.getText().toString().trim();
                // item.folderPath is used as the parent directory for both the old and the new
                // file.
                File from = new File(item.folderPath, item.name);
                from.setWritable(true);
                // Keeps the extension and puts the new name before it, e.g. "clip.mp4" renamed to
                // "trip" gives "trip.mp4".
                File file = new File(item.folderPath, newName + item.name.substring(str.length()));
                // Checks run in order: an empty name keeps the dialog open with an error, an
                // unchanged name closes it without renaming, an existing target keeps it open with
                // a second error, and only then is renameTo tried, with a third error if it fails.
                if (newName.isEmpty()) {
                    edittext.setError(CompressedStrings.decodeString(189));
                } else if (newName.equals(str)) {
                    wantToCloseDialog = true;
                } else if (file.exists()) {
                    edittext.setError(CompressedStrings.decodeString(190));
                } else if (from.renameTo(file)) {
                    wantToCloseDialog = true;
                    // Entry is updated in place with the renamed file's name and path.
                    VideoListActivity.this.videos.get(index).name = file.getName();
                    VideoListActivity.this.videos.get(index).path = file.getPath();
                    scrollPosition = layoutManager.P();
                    // One broadcast carries the old file Uri and one the new, so receivers of
                    // these actions learn of both paths.
                    VideoListActivity.this.sendBroadcast(new Intent(CompressedStrings.decodeString(191), Uri.fromFile(from)));
                    VideoListActivity.this.sendBroadcast(new Intent(CompressedStrings.decodeString(192), Uri.fromFile(file)));
                    VideoListActivity.this.adapter.a_4.a();
                    Toast.makeText(VideoListActivity.this, CompressedStrings.decodeString(193) + newName, Toast.LENGTH_SHORT).show();
                } else {
                    edittext.setError(CompressedStrings.decodeString(194));
                }
                if (wantToCloseDialog) {
                    dialog.dismiss();
                }
            }
        });
    }



    /**
     * Builds an intent whose action, type and extras come from stored strings, looks up the
     * video's _ID in the media table by path, and attaches either that row's content Uri or the
     * parsed raw path as the stream. The read-permission flag lets the receiving app open the
     * content Uri. The cursor is closed before the chooser starts, and the progress bar is shown
     * and hidden within this same call.
     */
    public final void  shareVideo(int position) {


        shareProgress.setVisibility(View.VISIBLE);

        MediaFile file = videos.get(position);
        currentVideoUri = file.path;
        String fileName = file.name;
                Intent localIntent = new Intent(CompressedStrings.decodeString(197));
        localIntent.setType(CompressedStrings.decodeString(198));
        localIntent.putExtra(CompressedStrings.decodeString(199), CompressedStrings.decodeString(200));
        // The stream is the video's row in the media table, which the receiving app may read
        Cursor row = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, CompressedStrings.decodeString(187), new String[]{currentVideoUri}, null);
        // Example: a matching row with _ID 42 gives the external video content Uri with /42
        // appended; an empty cursor falls back to Uri.parse of the file path itself.
        localIntent.putExtra(CompressedStrings.decodeString(201), row.moveToFirst() ? ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0)) : Uri.parse(currentVideoUri));
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        row.close();
        localIntent.putExtra(CompressedStrings.decodeString(202), fileName);
        startActivity(Intent.createChooser(localIntent, CompressedStrings.decodeString(203)));

        shareProgress.setVisibility(View.GONE);

    }

    /**
     * Static form that takes the activity explicitly; view is not used.
     */
    public static void shareFromMenu(VideoListActivity activity, View view, int position) {
        activity.shareVideo(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A player opened with request 100 that ends with RESULT_OK sends the whole task to the
        // background instead of back to this list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow finishes the activity, yet true is returned for every
        // item, so none reach the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.toolbar.setTitle(this.toolbarTitle);
    }

    public boolean checkStoragePermission() {
        // Before API 23 there are no runtime permissions. Otherwise a request goes out with code 1
        // and false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(CompressedStrings.decodeString(205)) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        d.i.h.a.a(this, new String[]{CompressedStrings.decodeString(206)}, 1);
        return false;
    }

    /**
     * Must run after setContentView because it looks up my_toolbar; onCreate sets the title right
     * after this call.
     */
    public void setupToolbar() {
        this.toolbar = findViewById(R.id.my_toolbar);
        a(this.toolbar);
        d.b.k.a actionBar = l();
        actionBar.e(true);
        actionBar.c(true);
        actionBar.a(R.drawable.ic_arrow_back);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
