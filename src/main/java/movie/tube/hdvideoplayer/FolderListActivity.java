/*
 * Lists the folders that hold media files on external storage and lets the user open, rename,
 * delete or inspect each one. reloadMedia, run on every onResume, tests folderName from the
 * launching Intent to pick a video or audio MediaStore query. buildFolderList then groups the
 * cursor rows by parent directory into the static parallel lists folders and folderVideos, where
 * index i of one belongs to index i of the other. The tap handler, rename and delete code all
 * index both lists by the same adapter position, so every change must keep them aligned.
 * savedScrollPosition is captured before reloads and edits, and restored after the adapter is
 * rebuilt.
 */
package movie.tube.hdvideoplayer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FolderListAdapter;
import app.dialog.FolderPropertiesDialog;
import app.model.MediaFile;
import app.model.MediaFolder;
import app.strings.CompressedStrings;
import app.touch.RecyclerTouchListener;
import app.util.MediaUtils;

import b.d.a.g_2;
import b.e.b.a.a.d_2;
import b.e.b.a.a.h_2;

import com.google.android.gms.ads.AdView;

import d.b.k.k;
import d.b.k.l;

import java.io.File;
import java.util.ArrayList;

public class FolderListActivity extends l {
	/**
	 * Static and replaced with a new list on each buildFolderList call; entry i describes the
	 * folder whose files are folderVideos entry i.
	 */
	public static ArrayList<MediaFolder> folders;
	public Toolbar toolbar;
	/**
	 * Incremented on each folder tap and reset to zero once it reaches 7, so it stays between 0
	 * and 6.
	 */
	public int clickCount = 0;

	public Bundle extras;

	public MediaFolder currentFolder;
	public FolderListAdapter folderAdapter;
	/**
	 * Row count of the latest cursor; zero makes buildFolderList skip the grouping loop and show
	 * the empty message.
	 */
	public int itemCount;

	public RecyclerView folderList;

	public LinearLayoutManager layoutManager;

	public Cursor cursor;
	public String folderName;
	/**
	 * One file list per folder, in the same order as folders; it is handed to the adapter and to
	 * VideoListActivity by position.
	 */
	public static ArrayList<ArrayList<MediaFile>> folderVideos;

	public AdView adView;
	public h_2 interstitialAd;
	/**
	 * Restored only when it is between 1 and folders.size() - 1, so zero leaves the list at the
	 * top.
	 */
	public int savedScrollPosition = 0;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_folder_list);

		setupToolbar();

		folderList = findViewById(R.id.folderListView);
		layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);

		folderList.setLayoutManager(layoutManager);

		extras = getIntent().getExtras();
		// The launching Intent must carry extras, since getExtras returns null when it has none;
		// the second argument is the fallback when the key is absent.
		folderName = extras.getString(CompressedStrings.decodeString(46), CompressedStrings.decodeString(47));

		folderList.a(new RecyclerTouchListener(this,
				folderList, new RecyclerTouchListener.OnItemClickListener() {

			@Override public void onItemClick(View view, int position) {
				clickCount++;
				MediaFolder folder = folders.get(position);
				Intent intent = new Intent(FolderListActivity.this,
						VideoListActivity.class);
				// Sends the file list at the tapped position, which is correct only while
				// folderVideos is in the same order as the adapter's folders.
				intent.putExtra(CompressedStrings.decodeString(28), folderVideos.get(position));
				// Request code 1002 is matched in onActivityResult, which reloads the folders when
				// the child returns RESULT_OK.
				startActivityForResult(intent, 1002);
				if (clickCount >= 7) {
					clickCount = 0;
				}
			}

			@Override public void onItemLongClick(View view, int position) {
				openFolderMenu(FolderListActivity.this, view, position);
			}
		}));

		interstitialAd = new h_2(this);

		// The ad unit id comes from a string resource, and a request is loaded right away so an ad
		// can be ready before it is needed.
		interstitialAd.a(getString(R.string.popup));
		d_2 adRequest = new d_2.a().a();
		interstitialAd.a.a(adRequest.a);

		// The callback builds and loads a fresh request each time it fires, so another ad is
		// prepared without user action.
		interstitialAd.a(new b.e.b.a.a.b_2() {
			@Override public void a() {
				d_2 adRequest = new d_2.a().a();
				interstitialAd.a.a(adRequest.a);
			}
		});

		adView = findViewById(R.id.adView);
		d_2 bannerRequest = new d_2.a().a();
		adView.a(bannerRequest);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.folders_menu, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Each external-link item tries one Intent first and starts a second Intent only if no
		// activity handles the first.
		if (id == R.id.action_privacy_policy) {
			try {
				startActivity(new Intent(CompressedStrings.decodeString(83), Uri.parse(CompressedStrings.decodeString(84))));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(CompressedStrings.decodeString(85), Uri.parse(CompressedStrings.decodeString(86))));
			}
			return true;
		} else if (id == R.id.action_more_apps) {
			try {
				startActivity(new Intent(CompressedStrings.decodeString(87), Uri.parse(CompressedStrings.decodeString(88))));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(CompressedStrings.decodeString(89), Uri.parse(CompressedStrings.decodeString(90))));
			}
			return true;
		} else if (id == R.id.action_view) {
			Toast.makeText(getApplicationContext(), CompressedStrings.decodeString(82), Toast.LENGTH_SHORT).show();
			return true;
		} else if (id == R.id.action_refresh) {
			Toast.makeText(getApplicationContext(), CompressedStrings.decodeString(80), Toast.LENGTH_SHORT).show();
			// Re-runs the query on the spot instead of waiting for the next onResume.
			reloadMedia();
			return true;
		} else if (id == R.id.action_search) {
			Intent searchIntent = new Intent(this,
					VideoSearchResultsActivity.class);
			// the result of this check is not used
			folderName.contains(CompressedStrings.decodeString(81));
			startActivity(searchIntent);
			return true;
		} else if (id == android.R.id.home) {
			finish();
			return true;
		} else if (id == R.id.action_share) {
			getPackageName();
			// The shared text is a fixed prefix followed by this app's package name.
			String shareBody = CompressedStrings.decodeString(95) + getPackageName();
			Intent sendIntent = new Intent();
			sendIntent.setAction(CompressedStrings.decodeString(96));
			sendIntent.putExtra(CompressedStrings.decodeString(97), shareBody);
			sendIntent.setType(CompressedStrings.decodeString(98));
			startActivity(Intent.createChooser(sendIntent, CompressedStrings.decodeString(99)));
			return true;
		} else if (id == R.id.action_rate) {
			try {
				startActivity(new Intent(CompressedStrings.decodeString(91), Uri.parse(CompressedStrings.decodeString(92) + getPackageName())));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(CompressedStrings.decodeString(93), Uri.parse(CompressedStrings.decodeString(94) + getPackageName())));
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Chooses the collection by a substring of folderName; only the audio branch changes the
	 * toolbar title.
	 */
	public final void reloadMedia() {
		if (folderName.contains(CompressedStrings.decodeString(101))) {
			loadVideoFolders();
		} else {
			toolbar.setTitle(CompressedStrings.decodeString(102));
			loadAudioFolders();
		}
	}

	public final void loadAudioFolders() {
		System.gc();
		// managedQuery leaves the cursor's lifecycle to the activity; buildFolderList reads these
		// projected columns by name, so the projection and those names must match.
		cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {
						CompressedStrings.decodeString(56), CompressedStrings.decodeString(57), CompressedStrings.decodeString(58), CompressedStrings.decodeString(59), CompressedStrings.decodeString(60) },
				null, null, null);
		itemCount = cursor.getCount();
		buildFolderList();
	}

	public final void loadVideoFolders() {
		System.gc();
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {
						CompressedStrings.decodeString(61), CompressedStrings.decodeString(62), CompressedStrings.decodeString(63), CompressedStrings.decodeString(64), CompressedStrings.decodeString(65) },
				null, null, null);
		itemCount = cursor.getCount();
		buildFolderList();
	}

	/**
	 * Walks cursor once, derives each row's folder path from its file path, and either adds the
	 * row to an existing folder or starts a new one.
	 */
	public final void buildFolderList() {

		String filePath = null;
		String fileName = null, folderPath = null, folderTitle = null;
		int folderID = 0;

		// Fresh lists are made on each call, so the adapter built below gets lists that no earlier
		// adapter holds.
		folderVideos = new ArrayList<ArrayList<MediaFile>>();
		folders = new ArrayList<MediaFolder>();
		int folderCount = 0;
		// A null cursor or zero rows leaves both lists empty, which leads to the empty-message
		// branch below.
		if (cursor != null && itemCount > 0) {

			while (cursor.moveToNext()) {

				MediaFolder folder = new MediaFolder();
				MediaFile videoFile = new MediaFile();
				// Picks which column names to read; the choice must agree with the projection of
				// the query that produced cursor.
				if (folderName.contains(CompressedStrings.decodeString(66))) {
					filePath = cursor.getString(cursor
							.getColumnIndex(CompressedStrings.decodeString(67)));
					fileName = cursor
							.getString(cursor
									.getColumnIndex(CompressedStrings.decodeString(68)));
					folderID = cursor
							.getInt(cursor
									.getColumnIndex(CompressedStrings.decodeString(69)));
					videoFile.size = cursor
							.getLong(cursor
									.getColumnIndex(CompressedStrings.decodeString(70)));
					videoFile.duration = cursor
							.getInt(cursor
									.getColumnIndex(CompressedStrings.decodeString(71)));
				} else {
					filePath = cursor.getString(cursor
							.getColumnIndex(CompressedStrings.decodeString(72)));
					fileName = cursor
							.getString(cursor
									.getColumnIndex(CompressedStrings.decodeString(73)));
					folderID = cursor
							.getInt(cursor
									.getColumnIndex(CompressedStrings.decodeString(74)));
					videoFile.size = cursor
							.getLong(cursor
									.getColumnIndex(CompressedStrings.decodeString(75)));
					videoFile.duration = cursor
							.getInt(cursor
									.getColumnIndex(CompressedStrings.decodeString(76)));
				}

				videoFile.name = fileName;
				videoFile.path = filePath;
				// The folder path is the file path with the separator marker plus the file name
				// removed.
				folderPath = filePath.replace(CompressedStrings.decodeString(77) + fileName, CompressedStrings.decodeString(78));
				folder.path = folderPath;
				videoFile.folderPath = folderPath;

				// The title is the text after the last marker; with no marker, lastIndexOf gives
				// -1, the +1 makes it 0, and the whole path becomes the title.
				folderTitle = folderPath.substring(folderPath.lastIndexOf(CompressedStrings.decodeString(79)) + 1);
				folder.name = folderTitle;
				videoFile.folderName = folder.name;
				int o = 0;
				boolean hasFolder = false;
				// o counts the entries passed before the match, so it ends as the match's index:
				// with folders holding paths A and B and this row in B, the loop stops at o = 1.
				// The search is linear, so the whole walk costs rows times folders comparisons.
				for (MediaFolder folder2 : folders) {if (folder2.path.equals(folder.path)) {hasFolder = true;break;}o++;}
				if (hasFolder) {
					// A known folder only gains this file's size and duration and one more count;
					// no new folder entry is made.
					MediaFolder folder2 = folders.get(o);
					folder2.fileCount++;
					folder2.size += videoFile.size;
					folder2.duration += videoFile.duration;
					folderVideos.get(o).add(videoFile);
				}
				else {
					// folderCount equals folders.size() before the add, so the new file list and
					// the folder added below share one index.
					folderVideos.add(new ArrayList<MediaFile>());
					folderVideos.get(folderCount).add(videoFile);
					folderCount++;
					folder.size += videoFile.size;
					folder.duration += videoFile.duration;
					folders.add(folder);
				}


			}

		}

		// Swaps the list and the empty message so only one of them is visible.
		if (folders != null && folders.size() > 0) {
			findViewById(R.id.empty_message).setVisibility(View.GONE);
			folderList.setVisibility(View.VISIBLE);
			folderAdapter = new FolderListAdapter(this,
					R.layout.folder_list_item, folders, folderName, folderVideos);
			folderList.setAdapter(folderAdapter);

			// Position 0 is already the top, and values past the end are skipped because the list
			// may have shrunk since they were saved.
			if (savedScrollPosition > 0 && savedScrollPosition < folders.size()) {
				folderList.getLayoutManager().j(savedScrollPosition);
			}
		} else {
			folderList.setVisibility(View.GONE);
			findViewById(R.id.empty_message).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Shows a menu titled with the folder name and dispatches by item id; rename and delete run
	 * only when checkStoragePermission returns true, so a first tap that triggers the permission
	 * request does nothing and must be repeated.
	 */
	public final void showFolderMenu(final View view, final int position) {
		final MediaFolder folder = folders.get(position);

		g_2.d_2 menuBuilder = new g_2.d_2(this);
		menuBuilder.d = folder.name;
		new MenuInflater(menuBuilder.a).inflate(R.menu.bottom_menu, menuBuilder.b_4);
		menuBuilder.f = new DialogInterface.OnClickListener() {
			public ListPopupWindow popup = new MediaUtils()
					.createMenuPopup(FolderListActivity.this, view);

			@Override public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case R.id.bottom_rename:
						if (checkStoragePermission()) {
							showRenameDialog(folder, position);
						}
						break;
					case R.id.bottom_delete:
						if (checkStoragePermission()) {
							k popUp = createDeleteDialog(folder,
									position);
							popUp.show();
						}
						break;
					case R.id.bottom_properties:
						showFolderProperties(folder);
						break;
				}
			}
		};
		g_2 customMenu = new g_2(menuBuilder.a, menuBuilder.c);
		customMenu.m_2 = menuBuilder;
		customMenu.show();
	}

	/**
	 * The positive button's listener is set only after show, because getButton returns null before
	 * then; replacing it keeps the dialog open while the input is invalid.
	 */
	public final void showRenameDialog(final MediaFolder folder, final int position) {

		final EditText input = new EditText(this);

		String fullPath = folder.path;
		// folder.path must contain the marker, otherwise lastIndexOf returns -1 and substring
		// throws.
		final String parentPath = fullPath.substring(0,
				fullPath.lastIndexOf(CompressedStrings.decodeString(48)));
		final String currentPath = folder.name;
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(CompressedStrings.decodeString(124));

		input.setText(currentPath);
		alert.setView(input);
		alert.setPositiveButton(CompressedStrings.decodeString(125), null);
		alert.setNegativeButton(CompressedStrings.decodeString(126), null);

		final AlertDialog dialog = alert.create();

		dialog.show();
		input.setSelection(input.getText().length());
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				String input_name = input.getText().toString().trim();

				boolean isClose = false;
				final File current_folder = new File(parentPath, folder.name);
				current_folder.setWritable(true);
				final File new_folder = new File(parentPath, input_name);
				// Checks run in order: an empty name shows an error, an unchanged name just
				// closes, an existing target shows an error, and only then is the rename tried.
				if (input_name.isEmpty()) {
					input.setError(CompressedStrings.decodeString(29));
				}
				else if (input_name.equals(folder.name)) {
					isClose = true;
				}
				else if (new_folder.exists()) {
					input.setError(CompressedStrings.decodeString(30));
				}
				else {
					// renameTo returns false on failure, which shows an error and keeps the dialog
					// open.
					if (current_folder.renameTo(new_folder)) {
						isClose = true;
						savedScrollPosition = layoutManager.P();
						sendBroadcast(new Intent(CompressedStrings.decodeString(31),
								Uri.fromFile(current_folder)));
						sendBroadcast(new Intent(CompressedStrings.decodeString(32),
								Uri.fromFile(new_folder)));
						// Updates the in-memory folder so the list shows the new name without a
						// fresh query.
						folder.path = new_folder.getPath();
						folder.name = input_name;
						for (MediaFile video : folderVideos.get(position)) {
							sendBroadcast(new Intent(CompressedStrings.decodeString(33),
									Uri.parse(video.path)));
							// Each file path is rebuilt from the new folder path and the file's
							// own name.
							video.path = new File(folder.path, video.name).getPath();
							video.folderPath = folder.path;
							video.folderName = input_name;
							sendBroadcast(new Intent(CompressedStrings.decodeString(34),
									Uri.parse(folder.path)));
							// After the loop currentFolder is the renamed folder only if the
							// folder held at least one file.
							currentFolder = folder;
						}

						Toast.makeText(FolderListActivity.this,
								CompressedStrings.decodeString(35) + input_name, Toast.LENGTH_SHORT).show();
						FolderListActivity.this
								.sendBroadcast(new Intent(CompressedStrings.decodeString(36),
										Uri.fromFile(current_folder)));
						FolderListActivity.this
								.sendBroadcast(new Intent(CompressedStrings.decodeString(37),
										Uri.fromFile(new_folder)));
						folderAdapter.notifyDataSetChanged();
					}
					else {
						input.setError(CompressedStrings.decodeString(38));
					}
				}
				if (isClose) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Builds a confirmation dialog; its positive button deletes the MediaStore row of every file
	 * in the folder, matched by path.
	 */
	public final k createDeleteDialog(final MediaFolder folder, final int position) {
		k.a alertDialogBuilder = new k.a(this);

		alertDialogBuilder.a.f = CompressedStrings.decodeString(51);
		alertDialogBuilder.a.h = CompressedStrings.decodeString(52) + folderName + CompressedStrings.decodeString(53)+folder.name;
		AlertController.b_2 params = alertDialogBuilder.a;
		params.i = CompressedStrings.decodeString(54);
		params.k = new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, int id) {
						savedScrollPosition = layoutManager.P();
						int i = 0;
						for (MediaFile folderVideo : folderVideos.get(position)) {
							// The collection is chosen by the same folderName test as reloadMedia,
							// and delete's return value, the number of rows removed, is summed
							// into i.
							i += getContentResolver().delete(folderName.contains(CompressedStrings.decodeString(101))
									? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
									CompressedStrings.decodeString(39), new String[] { folderVideo.path });
						}
						// Removes the folder from both lists at the same position to keep them
						// aligned. If i is 0 nothing changes; with three files and two rows
						// deleted, i = 2 and the whole folder leaves the list.
						if (i > 0) {
							folderVideos.remove(position);
							folders.remove(position);
							folderAdapter.notifyDataSetChanged();
							Toast.makeText(FolderListActivity.this, CompressedStrings.decodeString(40) + folderName + CompressedStrings.decodeString(41) + folder.name, Toast.LENGTH_SHORT).show();
						}
						dialog.dismiss();
					}
				};
		params.l = CompressedStrings.decodeString(55);
		params.n = new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		};

		return alertDialogBuilder.a();
	}

	/**
	 * Below API 23 storage permission is granted at install, so only newer versions check at
	 * runtime; a missing permission starts a request with code 1 and returns false.
	 */
	public boolean checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(CompressedStrings.decodeString(49)) !=
					PackageManager.PERMISSION_GRANTED) {

				d.i.h.a.a(this,
						new String[] { CompressedStrings.decodeString(50) },
						1);

				return false;
			}
		}
		return true;
	}

	@Override public void onPause() {
		super.onPause();
		// Saved here so the reload run by onResume can scroll back to where the user was.
		savedScrollPosition = layoutManager.P();
	}

	@Override public void onResume() {
		super.onResume();
		// Runs on the first start too, so the list is first filled here, not in onCreate.
		reloadMedia();
	}

	/**
	 * 1002 is the request code used when a folder is tapped.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1002 && resultCode == RESULT_OK) {
			savedScrollPosition = layoutManager.P();
			if (folderName.contains(CompressedStrings.decodeString(100))) {
				loadVideoFolders();
			} else {
				loadAudioFolders();
			}
		}
	}

	public void showFolderProperties(final MediaFolder folder) {
		new FolderPropertiesDialog(this, folder);
	}

	/**
	 * Static entry point that lets the anonymous touch listener forward to this instance.
	 */
	public static void openFolderMenu(FolderListActivity activity, View view, int position) {
		activity.showFolderMenu(view, position);
	}

	/**
	 * Must run before reloadMedia, which sets the toolbar title in its audio branch; onCreate
	 * calls it before onResume reloads.
	 */
	public void setupToolbar() {
		toolbar = findViewById(R.id.my_toolbar);
		a(toolbar);
		d.b.k.a actionBar = l();
		actionBar.e(true);
		actionBar.c(false);
		actionBar.a(R.drawable.ic_arrow_back);
		toolbar.a(40, 0, 0, 0);
		toolbar.setPaddingRelative(0, 0, 0, 0);
	}

	/**
	 * setCancelable(false) makes the user pick a button: the positive one finishes, the neutral
	 * one opens a link built from the package name with a fallback Intent, and the negative one
	 * closes the dialog and stays.
	 */
	@Override public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);

		alertDialogBuilder
				.setMessage(CompressedStrings.decodeString(103))
				.setCancelable(false)
				.setPositiveButton(CompressedStrings.decodeString(104),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNeutralButton(CompressedStrings.decodeString(105),
						new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog,
									int which) {
								try {
									startActivity(new Intent(CompressedStrings.decodeString(42),
											Uri.parse(CompressedStrings.decodeString(43) + getPackageName())));
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(CompressedStrings.decodeString(44),
											Uri.parse(CompressedStrings.decodeString(45) + getPackageName())));
								}
							}
						})
				.setNegativeButton(CompressedStrings.decodeString(106), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();


	}

}
