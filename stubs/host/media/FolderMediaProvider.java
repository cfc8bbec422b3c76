package host.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's media database (authority "media"): serves the video and audio tables from the
 * files under the folder named by the system property "media.root" (a row each, or the row whose _data is
 * asked for), and keeps inserted images under it.
 */
public class FolderMediaProvider extends ContentProvider {
	static final List<String> VIDEO = Arrays.asList("mp4", "m4v", "mkv", "3gp", "webm", "avi", "mov", "flv", "wmv");
	static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "opus");

	final List<File> images = new ArrayList<>();

	File root() {
		return new File(System.getProperty("media.root"));
	}

	List<File> files(Uri uri) {
		List<String> extensions = uri.getPath().startsWith("/external/audio/") ? AUDIO : VIDEO;
		List<File> found = new ArrayList<>();
		collect(root(), extensions, found);
		return found;
	}

	static void collect(File dir, List<String> extensions, List<File> found) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		Arrays.sort(children);
		for (File child : children) {
			String name = child.getName().toLowerCase();
			if (child.isDirectory()) {
				collect(child, extensions, found);
			} else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1))) {
				found.add(child);
			}
		}
	}

	/** Milliseconds from the MP4 movie header (moov/mvhd), 0 when the file has none. */
	static long duration(File file) {
		try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
			long end = in.length();
			for (long pos = 0; pos + 8 <= end; ) {
				in.seek(pos);
				long size = in.readInt() & 0xFFFFFFFFL;
				int type = in.readInt();
				long body = pos + 8;
				if (size == 1) {
					size = in.readLong();
					body += 8;
				} else if (size == 0) {
					size = end - pos;
				}
				if (size < body - pos) {
					return 0;
				}
				if (type == 0x6D6F6F76) { // moov: look inside
					end = pos + size;
					pos = body;
				} else if (type == 0x6D766864) { // mvhd
					boolean v1 = in.read() == 1;
					in.skipBytes(v1 ? 19 : 11);
					long timescale = in.readInt() & 0xFFFFFFFFL;
					long units = v1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
					return timescale == 0 ? 0 : units * 1000 / timescale;
				} else {
					pos += size;
				}
			}
		} catch (IOException e) {
			// not readable as MP4
		}
		return 0;
	}

	@Override public boolean onCreate() {
		return true;
	}

	/**
	 * Only a selection of exactly _data=? filters rows, and sortOrder is ignored; _ID is the
	 * file's rank in name order, so ids shift as files come and go, unlike MediaStore's stored
	 * ids.
	 */
	@Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		if (projection == null) {
			projection = new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
					MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION };
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		long id = 0;
		for (File file : files(uri)) {
			id++;
			if ((MediaStore.MediaColumns.DATA + "=?").equals(selection) && !file.getAbsolutePath().equals(selectionArgs[0])) {
				continue;
			}
			MatrixCursor.RowBuilder row = cursor.newRow();
			row.add(MediaStore.MediaColumns._ID, id);
			row.add(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			row.add(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
			row.add(MediaStore.MediaColumns.SIZE, file.length());
			// Only MP4-style files get a duration here and others give 0, whereas MediaStore fills
			// it from each file's scanned metadata.
			row.add(MediaStore.MediaColumns.DURATION, duration(file));
		}
		return cursor;
	}

	@Override public int delete(Uri uri, String selection, String[] selectionArgs) {
		if ((MediaStore.MediaColumns.DATA + "=?").equals(selection)) {
			File file = new File(selectionArgs[0]);
			return files(uri).contains(file) && file.delete() ? 1 : 0;
		}
		File image = image(uri);
		return image != null && image.delete() ? 1 : 0;
	}

	@Override public Uri insert(Uri uri, ContentValues values) {
		if (!uri.getPath().startsWith("/external/images/")) {
			return null;
		}
		File dir = new File(root(), "Pictures");
		dir.mkdirs();
		String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
		File file = new File(dir, name + ".jpg");
		for (int n = 1; file.exists() || images.contains(file); n++) {
			file = new File(dir, name + " (" + n + ").jpg");
		}
		images.add(file);
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.size());
	}

	File image(Uri uri) {
		String id = uri.getLastPathSegment();
		int index = uri.getPath().startsWith("/external/images/") && id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
		return index >= 0 && index < images.size() ? images.get(index) : null;
	}

	@Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File image = image(uri);
		if (image == null) {
			throw new FileNotFoundException(uri.toString());
		}
		return ParcelFileDescriptor.open(image, ParcelFileDescriptor.parseMode(mode));
	}

	/**
	 * The values are ignored: a known image id reports one row updated without changing anything,
	 * whereas MediaStore stores them.
	 */
	@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return image(uri) != null ? 1 : 0;
	}

	/**
	 * This is always null, where MediaStore gives the row's MIME type.
	 */
	@Override public String getType(Uri uri) {
		return null;
	}
}
