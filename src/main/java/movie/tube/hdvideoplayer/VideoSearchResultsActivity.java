/*
 * Filters videos by folder name using the per-folder lists in FolderListActivity.folderVideos,
 * which loadFolders takes in onCreate and again in onNewIntent. Each change of the search text
 * rebuilds videos from every folder whose first entry's folderName contains the query, ignoring
 * case, stamps each entry with its index in the folder and the folder's index, and puts a new
 * VideoArrayAdapter on the list. The empty-message view shows only when nothing matches, and taps
 * on results go to a SearchResultClickListener built with this activity.
 */
package movie.tube.hdvideoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VideoArrayAdapter;
import app.player.SearchResultClickListener;
import app.model.MediaFile;

import d.b.k.l;
import d.i.p.d_2;
import d.i.p.e_2;

import app.strings.CompressedStrings;

import java.util.ArrayList;

public class VideoSearchResultsActivity extends l {
    public ArrayList<MediaFile> videos = new ArrayList<>();
    /**
     * Each inner list must be non-empty, because the search reads the folder name from its first
     * video.
     */
    public ArrayList<ArrayList<MediaFile>> folders = new ArrayList<>();
    public SearchView searchView;
    public Toolbar toolbar;
    public VideoArrayAdapter adapter = null;
    public TextView emptyMessageView;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        this.listView = findViewById(R.id.PhoneVideoList);
        this.listView.setOnItemClickListener(new SearchResultClickListener(this));

        this.emptyMessageView = findViewById(R.id.empty_message);

        getIntent();
        loadFolders();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // Expanding the action view while the menu is built opens the search field at once,
        // without a tap.
        searchMenuItem.expandActionView();

        this.searchView = (SearchView) searchMenuItem.getActionView();
        this.searchView.setFocusable(true);
        this.searchView.setIconified(false);
        this.searchView.requestFocusFromTouch();
        this.searchView.setActivated(true);
        this.searchView.setQueryHint(CompressedStrings.decodeString(213));
        // Each change of the text lists the videos of every folder whose name contains it; both
        // callbacks return false, so SearchView keeps its default handling.
        this.searchView.setOnQueryTextListener(new SearchView.m() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                VideoSearchResultsActivity.this.videos = new ArrayList<>();
                for (int i = 0; i < folders.size(); i++) {
                    ArrayList<MediaFile> folder = folders.get(i);
                    // Example: the query "cam" matches a folder named "Camera" since both sides
                    // are lowercased, and an empty query matches every folder.
                    if (folder.get(0).folderName.toLowerCase().contains(newText.toLowerCase())) {
                        for (int j = 0; j < folder.size(); j++) {
                            // The same MediaFile objects held in folders are added to videos, so
                            // these setters act on entries shared with
                            // FolderListActivity.folderVideos.
                            folder.get(j).setIndexInFolder(j);
                            folder.get(j).setFolderIndex(i);
                            VideoSearchResultsActivity.this.videos.add(folder.get(j));
                        }
                    }
                }
                adapter = new VideoArrayAdapter(VideoSearchResultsActivity.this, R.layout.video_list_item, videos);
                listView.setAdapter(adapter);
                emptyMessageView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                return false;
            }
        });
        searchMenuItem.setOnActionExpandListener(new d_2(new e_2() {
            @Override
            public boolean a(MenuItem item) {
                return false;
            }

        }));



        ((EditText) this.searchView.findViewById(R.id.search_src_text)).setTextColor(getResources().getColor(R.color.white));
        ((EditText) this.searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.lightGrey));
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadFolders();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here, with a toast; every other item, the home arrow
        // included, goes to the superclass.
        if (item.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(item);
        }
        Toast.makeText(getApplicationContext(), CompressedStrings.decodeString(214), Toast.LENGTH_SHORT).show();
        return true;
    }

    public final void loadFolders() {
        // Takes the same list object, not a copy; a later reassignment of the static field is seen
        // only on the next loadFolders call.
        folders = FolderListActivity.folderVideos;
    }

    public void setupToolbar() {
        this.toolbar = findViewById(R.id.my_toolbar);
        a(this.toolbar);
        d.b.k.a actionBar = l();
        actionBar.e(true);
        actionBar.c(true);
        actionBar.a(R.drawable.ic_arrow_back);
        actionBar.d(false);
    }
}
